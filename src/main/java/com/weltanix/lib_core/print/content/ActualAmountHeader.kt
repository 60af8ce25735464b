/*
 * Supplies the fixed heading text for the actual amount column.
 */
package com.weltanix.lib_core.print.content

internal object ActualAmountHeader : () -> String {
    override fun invoke(): String = "实收金额"
}
