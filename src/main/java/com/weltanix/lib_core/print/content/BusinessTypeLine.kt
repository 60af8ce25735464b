/*
 * Supplies the fixed business-type line that SettleHeaderSection prints.
 */
package com.weltanix.lib_core.print.content

internal object BusinessTypeLine : () -> String {
    override fun invoke(): String = "业务类型：全部业务类型"
}
