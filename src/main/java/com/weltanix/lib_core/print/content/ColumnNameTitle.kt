/*
 * Fixed header title "名称" (name) for the first column.
 */
package com.weltanix.lib_core.print.content

internal object ColumnNameTitle : () -> String {
    override fun invoke(): String = "名称"
}
