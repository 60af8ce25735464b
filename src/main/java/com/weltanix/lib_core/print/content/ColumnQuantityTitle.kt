/*
 * Fixed header title "销量" (sales quantity) for the quantity column.
 */
package com.weltanix.lib_core.print.content

internal object ColumnQuantityTitle : () -> String {
    override fun invoke(): String = "销量"
}
