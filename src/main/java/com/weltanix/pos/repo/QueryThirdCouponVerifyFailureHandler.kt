/*
 * Turns a third-party coupon verify failure into a no-argument callback, discarding the Failure
 * itself.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

/** 处理第三方券核销查询失败 */
class QueryThirdCouponVerifyFailureHandler(private val onFailure: () -> Unit) :
    (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onFailure()
    }
}
