/*
 * Calls onSuccess when the platform third-party coupon request succeeds, ignoring the response
 * contents.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.base.BaseResp

/**
 * 平台 - 第三方券的成功处理器
 */
internal class BackPlatThirdCouponSuccessHandler(
    private val onSuccess: () -> Unit
) : (BaseResp) -> Unit {
    override fun invoke(resp: BaseResp) {
        onSuccess()
    }
}
