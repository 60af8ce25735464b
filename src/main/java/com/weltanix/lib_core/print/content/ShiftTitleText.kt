/*
 * Supplies the fixed report title that ShiftReportHeaderDiv prints as h2.
 */
package com.weltanix.lib_core.print.content

/** 交班表标题 - 表名。 */
internal object ShiftTitleText : () -> String {
    override fun invoke(): String = "交班表"
}
