/*
 * Sends the coupon verification query to shopCenterAuthService and returns its outcome as an
 * Either through the call extension, without reading or changing any local state.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.CouponVerifyResp
import com.weltanix.lib_data.remote.entity.QueryCouponVerifyResultReq
import javax.inject.Inject

class QueryThirdCouponVerifyUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<QueryCouponVerifyResultReq, CouponVerifyResp>(server) {

    override suspend fun run(params: QueryCouponVerifyResultReq): Either<Failure, CouponVerifyResp> {
        // Failures come only from the remote call and its conversion; this method adds no checks
        // of its own.
        return server.remoteCenterDataStore.shopCenterAuthService.queryThirdCouponVerify(params).call()
    }
}
