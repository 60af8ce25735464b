/*
 * Fixed header label placed above the single-goods ranking's amount column.
 */
package com.weltanix.lib_core.print.content

object SingleActualAmountHeader : () -> String {
    override fun invoke(): String = "实收金额"
}
