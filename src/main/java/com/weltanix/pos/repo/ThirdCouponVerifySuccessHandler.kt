/*
 * Passes a successful coupon response unchanged to onSuccess, as the success branch of
 * ThirdCouponVerifyEitherHandler.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.CouponVerifyResp

internal class ThirdCouponVerifySuccessHandler(
    private val onSuccess: (CouponVerifyResp) -> Unit
) : (CouponVerifyResp) -> Unit {
    override fun invoke(resp: CouponVerifyResp) {
        onSuccess.invoke(resp)
    }
}
