/*
 * Adapts a coupon-verification Either into two plain callbacks for callers.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.CouponVerifyResp

internal class ThirdCouponVerifyEitherHandler(
    private val onFailure: () -> Unit,
    private val onSuccess: (CouponVerifyResp) -> Unit
) : (Either<Failure, CouponVerifyResp>) -> Unit {
    override fun invoke(either: Either<Failure, CouponVerifyResp>) {
        // Fold runs one branch: a Failure reaches the failure handler, a CouponVerifyResp the
        // success handler.
        either.fold(
            ThirdCouponVerifyFailureHandler(onFailure),
            ThirdCouponVerifySuccessHandler(onSuccess)
        )
    }
}
