/*
 * Hands the paid amount to onSuccess and returns that same amount, so the fold yields its input
 * unchanged.
 */
package com.weltanix.pos.repo

import java.math.BigDecimal

/**
 * 取消赠送支付的成功处理器
 */
internal class CancelGiveSuccessHandler(private val onSuccess: (BigDecimal) -> Unit) : (BigDecimal) -> BigDecimal {
    override fun invoke(paidAmount: BigDecimal): BigDecimal {
        onSuccess.invoke(paidAmount)
        return paidAmount
    }
}
