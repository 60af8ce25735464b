/*
 * Stamps the shift report footer with the current server time from ServerTimeUtil. The time is
 * read again on each call and formatted to the second.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_data.util.ServerTimeUtil

/** 交班表尾 - 打印时间（服务器时间）。 */
internal object ShiftPrintTimeText : () -> String {
    override fun invoke(): String =
        "打印时间：${ServerTimeUtil.getCurrentTimeMillis().transToStringTime("yyyy-MM-dd HH:mm:ss")}"
}
