/*
 * Rolls back a gift card transaction by its transaction id, which goes to the gift card refund
 * endpoint, and returns the base response or a Failure.
 */
package com.weltanix.lib_core.usecase.member

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.flatMap
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.util.checkSuccess
import javax.inject.Inject

/**
 * 礼品卡回滚
 */
class GiftCardRollbackUseCase @Inject constructor(server:CoreServer): CoreUseCase<String, BaseResp>(server) {

    override suspend fun run(params: String): Either<Failure, BaseResp> {
        // The request body is a one-entry map keyed "transId", and the id string goes in without
        // any check.
        val map = HashMap<String, String>()
        map["transId"] = params
        // As in the other gift card calls, the result passes through checkSuccess via flatMap.
        return server.remoteCenterDataStore.shopCenterAuthService
            .giftCardRefund(map).call().flatMap{  it.checkSuccess() }
    }

}
