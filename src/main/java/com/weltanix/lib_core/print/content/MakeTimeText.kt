/*
 * Produces the make-time line from the server clock in yyyy-MM-dd HH:mm:ss form, reading the clock
 * again on each invoke.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_data.util.ServerTimeUtil

internal object MakeTimeText : () -> String {
    override fun invoke(): String =
        "制单时间：" + ServerTimeUtil.currentTimeMillis.transToStringTime("yyyy-MM-dd HH:mm:ss")
}
