/*
 * Submits a gift card payment request to the shop center auth service and returns the typed
 * payment response, or a Failure.
 */
package com.weltanix.lib_core.usecase.member

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.flatMap
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.GiftCardPayReq
import com.weltanix.lib_data.remote.entity.GiftCardPayResp
import com.weltanix.lib_data.util.checkSuccess
import javax.inject.Inject

/**
 * 礼品卡消费
 */
class GiftCardConsumeUseCase @Inject constructor(server:CoreServer): CoreUseCase<GiftCardPayReq, GiftCardPayResp>(server) {

    override suspend fun run(params: GiftCardPayReq): Either<Failure, GiftCardPayResp> {
        // The response reaches the caller only after checkSuccess accepts it inside flatMap; a
        // Left from call() or from checkSuccess is returned as it is.
        return server.remoteCenterDataStore.shopCenterAuthService
            .giftCardConsume(params).call().flatMap{ it.checkSuccess()  }
    }

}
