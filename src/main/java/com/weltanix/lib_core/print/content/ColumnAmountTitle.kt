/*
 * Fixed header title "实收金额" (amount received) for the amount column.
 */
package com.weltanix.lib_core.print.content

internal object ColumnAmountTitle : () -> String {
    override fun invoke(): String = "实收金额"
}
