/*
 * Passes a platform coupon back-out failure straight to the supplied onFailure callback, with no
 * handling of its own.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

/**
 * 平台券 - 撤销的失败处理器
 */
internal class BackOutPlatformCouponFailureHandler(
    private val onFailure: (Failure) -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onFailure(failure)
    }
}
