/*
 * Asks the shop center service to back out a third-party coupon verification and returns the
 * response.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.BackOutCouponVerifyReq
import javax.inject.Inject

class BackOutThirdCouponVerifyUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<BackOutCouponVerifyReq, BaseResp>(server) {
    /**
     * No checkSuccess step runs here, so the result is exactly what call() produces.
     */
    override suspend fun run(params: BackOutCouponVerifyReq): Either<Failure, BaseResp> =
        server.remoteCenterDataStore.shopCenterAuthService.backOutThirdCouponVerify(params).call()
}
