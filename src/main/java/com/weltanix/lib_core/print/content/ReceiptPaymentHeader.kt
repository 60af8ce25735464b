/*
 * Supplies a fixed header text for the receipt payment method column.
 */
package com.weltanix.lib_core.print.content

object ReceiptPaymentHeader : () -> String {
    override fun invoke() = "支付方式"
}
