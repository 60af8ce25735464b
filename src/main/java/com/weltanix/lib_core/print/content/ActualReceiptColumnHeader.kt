/*
 * Returns the fixed heading text for the fourth column of the business-period table.
 */
package com.weltanix.lib_core.print.content

internal object ActualReceiptColumnHeader: () -> String {
    override fun invoke(): String = "实收金额"
}
