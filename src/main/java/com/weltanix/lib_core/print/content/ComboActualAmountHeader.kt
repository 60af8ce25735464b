/*
 * Fixed header label placed above the combo ranking's amount column.
 */
package com.weltanix.lib_core.print.content

object ComboActualAmountHeader : () -> String {
    override fun invoke(): String = "实收金额"
}
