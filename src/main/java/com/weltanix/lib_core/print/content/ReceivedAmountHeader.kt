/*
 * Fixed heading text for the received-amount column of the receipt table.
 */
package com.weltanix.lib_core.print.content

/**
 * 实收金额表头
 */
object ReceivedAmountHeader : () -> String {
    override fun invoke(): String = "实收金额"
}
