/*
 * Supplies a fixed header text for the receipt amount column.
 */
package com.weltanix.lib_core.print.content

object ReceiptAmountHeader : () -> String {
    override fun invoke() = "实收金额"
}
