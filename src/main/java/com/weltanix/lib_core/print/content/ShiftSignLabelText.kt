/*
 * Supplies the fixed signature label printed in the shift report footer.
 */
package com.weltanix.lib_core.print.content

/** 交班表尾 - 签字处。 */
internal object ShiftSignLabelText : () -> String {
    override fun invoke(): String = "收银员与值班经理签字处："
}
