/*
 * Passes a coupon pre-verify response to onSuccess, then returns that same object to whoever
 * invoked it.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.CouponPreVerifyResp

class ThirdCouponSuccessHandler(
    private val onSuccess: (CouponPreVerifyResp) -> Unit
) : (CouponPreVerifyResp) -> Any {
    override fun invoke(resp: CouponPreVerifyResp): Any {
        onSuccess(resp)
        return resp
    }
}
