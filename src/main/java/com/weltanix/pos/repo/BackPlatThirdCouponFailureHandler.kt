/*
 * Ignores failures of the platform third-party coupon request; one shared object serves all
 * callers.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

/**
 * 平台 - 第三方券的失败处理器
 */
internal object BackPlatThirdCouponFailureHandler : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        // 空实现
    }
}
