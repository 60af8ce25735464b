/*
 * Supplies a fixed header text for the receipt trade count column.
 */
package com.weltanix.lib_core.print.content

object ReceiptTradeCountHeader : () -> String {
    override fun invoke() = "交易笔数"
}
