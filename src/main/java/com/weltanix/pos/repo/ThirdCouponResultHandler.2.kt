package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.CouponPreVerifyResp

/**
 * Third-party coupon pre-verify: both outcomes go straight to the caller and nothing is logged
 * here.
 */
class ThirdCouponResultHandler(
    private val onFailure: (Failure) -> Unit,
    private val onSuccess: (CouponPreVerifyResp) -> Unit
) : (Either<Failure, CouponPreVerifyResp>) -> Unit {
    override fun invoke(result: Either<Failure, CouponPreVerifyResp>) {
        result.fold(
            ThirdCouponFailureHandler(onFailure),
            ThirdCouponSuccessHandler(onSuccess)
        )
    }
}
