/*
 * Supplies the stored amount header text as a no-argument string function.
 */
package com.weltanix.lib_core.print.content

/**
 * 储值明细-储值金额 column
 */
object StoredAmountHeaderColumn : () -> String {
    override fun invoke(): String {
        return "储值金额"
    }
}
