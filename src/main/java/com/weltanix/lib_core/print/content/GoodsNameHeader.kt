/*
 * Supplies the fixed heading text for the goods name column.
 */
package com.weltanix.lib_core.print.content

internal object GoodsNameHeader : () -> String {
    override fun invoke(): String = "商品名称"
}
