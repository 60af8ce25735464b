/*
 * Supplies the fixed bracketed title string for the daily settlement report.
 */
package com.weltanix.lib_core.print.content

internal object SettleTitleText : () -> String {
    override fun invoke(): String = "【营业日报-日结】"
}
