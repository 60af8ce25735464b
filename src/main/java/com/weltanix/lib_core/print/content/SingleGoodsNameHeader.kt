/*
 * Fixed header label placed above the single-goods ranking's name column.
 */
package com.weltanix.lib_core.print.content

object SingleGoodsNameHeader : () -> String {
    override fun invoke(): String = "商品名称"
}
