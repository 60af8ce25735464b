/*
 * Lets coroutine code run the success callback, calling it once directly.
 */
package com.weltanix.pos.repo

/**
 * 取消支付类型成功处理协程
 */
internal class CancelPaymentSuccessCoroutine(
    private val success: () -> Unit
) {
    suspend operator fun invoke() {
        success.invoke()
    }
}
