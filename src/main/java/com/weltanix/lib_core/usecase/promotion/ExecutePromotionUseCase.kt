/*
 * Sends the request built by ExecutePromotionParams.buildPromotionReq to the shop center promotion
 * endpoint and returns either a Failure or the PromotionResp.
 */
package com.weltanix.lib_core.usecase.promotion

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.PromotionResp

import javax.inject.Inject

class ExecutePromotionUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<ExecutePromotionParams, PromotionResp>(server, null) {

    /**
     * call() wraps the remote result in an Either, and map { it } passes the response through
     * unchanged.
     */
    override suspend fun run(params: ExecutePromotionParams): Either<Failure, PromotionResp> =
        server.remoteCenterDataStore.shopCenterAuthService.promotionCustomer(params.buildPromotionReq(server)).call().map { it }
}
