/*
 * Supplies the fixed heading text for the sales quantity column.
 */
package com.weltanix.lib_core.print.content

internal object SalesQtyHeader : () -> String {
    override fun invoke(): String = "销量"
}
