/*
 * Function object that returns the fixed label text for the payable cash row.
 */
package com.weltanix.lib_core.print.content

object PayableCashLabel : () -> String {
    override fun invoke() = "应缴现金"
}
