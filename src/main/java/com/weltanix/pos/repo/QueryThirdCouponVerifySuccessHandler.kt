/*
 * Passes a third-party coupon verify response unchanged to the success callback, with no extra
 * processing.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.CouponVerifyResp

/** 处理第三方券核销查询成功 */
class QueryThirdCouponVerifySuccessHandler(private val onSuccess: (resp: CouponVerifyResp) -> Unit) :
    (CouponVerifyResp) -> Unit {
    override fun invoke(resp: CouponVerifyResp) {
        onSuccess(resp)
    }
}
