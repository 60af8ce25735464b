/*
 * Fixed header label placed above the combo ranking's sale-count column.
 */
package com.weltanix.lib_core.print.content

object ComboSaleQuantityHeader : () -> String {
    override fun invoke(): String = "销量"
}
