/*
 * Function object that returns the fixed label text for the shift amount row.
 */
package com.weltanix.lib_core.print.content

object ShiftAmountLabel : () -> String {
    override fun invoke(): String = "交班金额"
}
