/*
 * Returns the fixed heading for the first column, above each period's name.
 */
package com.weltanix.lib_core.print.content

internal object PeriodColumnHeader: () -> String {
    override fun invoke(): String = "时段"
}
