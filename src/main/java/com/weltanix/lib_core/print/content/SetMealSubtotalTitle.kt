/*
 * Supplies the fixed subtotal label for the first column of SetMealSaleStatsRow.
 */
package com.weltanix.lib_core.print.content

internal object SetMealSubtotalTitle : () -> String {
    override fun invoke(): String {
        return "小计"
    }
}
