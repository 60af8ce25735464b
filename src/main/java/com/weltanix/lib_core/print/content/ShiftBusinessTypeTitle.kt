/*
 * Supplies the fixed business type section title for the shift printout.
 */
package com.weltanix.lib_core.print.content

object ShiftBusinessTypeTitle : () -> String {
    override fun invoke(): String = "业务类型"
}
