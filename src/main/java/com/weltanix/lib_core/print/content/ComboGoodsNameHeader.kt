/*
 * Fixed header label placed above the combo ranking's name column.
 */
package com.weltanix.lib_core.print.content

object ComboGoodsNameHeader : () -> String {
    override fun invoke(): String = "商品名称"
}
