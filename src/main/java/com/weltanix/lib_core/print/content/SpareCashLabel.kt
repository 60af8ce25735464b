/*
 * Function object that returns the fixed label text for the petty cash row.
 */
package com.weltanix.lib_core.print.content

object SpareCashLabel : () -> String {
    override fun invoke() = "备用金"
}
