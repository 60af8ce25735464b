/*
 * Returns the fixed Chinese header text for actual amount received.
 */
package com.weltanix.lib_core.print.content

object ActualReceiptHeader : () -> String {
    override fun invoke(): String {
        return "实收金额"
    }
}
