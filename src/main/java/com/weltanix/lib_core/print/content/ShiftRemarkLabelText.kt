/*
 * Supplies the fixed remarks label printed in the shift report footer.
 */
package com.weltanix.lib_core.print.content

/** 交班表尾 - 备注事项。 */
internal object ShiftRemarkLabelText : () -> String {
    override fun invoke(): String = "备注事项："
}
