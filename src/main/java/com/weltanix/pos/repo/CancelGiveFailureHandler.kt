/*
 * Discards failures from cancelling the give payment; nothing is logged or reported.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

/**
 * 取消赠送支付的失败处理器
 */
internal object CancelGiveFailureHandler : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        // 空实现
    }
}
