/*
 * Verifies member coupons for an order. The params object builds the request from the order and
 * its promotions, the auth service is called, and the result is passed back as an Either.
 */
package com.weltanix.lib_core.usecase.member

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import javax.inject.Inject

/**
 * 核销会员券
 * */
class VerifyMemberCouponUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<VerifyMemberCouponParams, BaseResp>(server) {


    /**
     * executePromotionList in params must not be empty, because building the request calls first()
     * on it.
     */
    override suspend fun run(
        params: VerifyMemberCouponParams
    ): Either<Failure, BaseResp> {
        // map { it } returns the BaseResp unchanged.
        return server.remoteCenterDataStore.shopCenterAuthService.verifyMemberCoupon(params.buildVerifyMemberCouponReq(server)).call().map { it }
    }
}
