/*
 * Forwards a failure from the gift card back-out request unchanged to the caller's onFailure
 * callback.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

/**
 * 礼品卡消费 - 撤销的失败处理器
 */
internal class BackOutGiftCardFailureHandler(
    private val onFailure: (Failure) -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onFailure(failure)
    }
}
