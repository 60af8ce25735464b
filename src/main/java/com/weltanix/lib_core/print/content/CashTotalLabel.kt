/*
 * Function object that returns the fixed label text for the cash total row.
 */
package com.weltanix.lib_core.print.content

internal object CashTotalLabel : () -> String {
    override fun invoke() = "现金合计(不含备用金)"
}
