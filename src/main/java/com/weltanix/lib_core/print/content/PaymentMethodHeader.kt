/*
 * Fixed heading text for the payment-method column of the receipt table.
 */
package com.weltanix.lib_core.print.content

/**
 * 支付方式表头
 */
object PaymentMethodHeader : () -> String {
    override fun invoke(): String = "支付方式"
}
