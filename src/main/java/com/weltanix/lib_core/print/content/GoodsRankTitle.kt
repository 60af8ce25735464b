/*
 * Supplies the fixed bracketed title string for the goods sales ranking.
 */
package com.weltanix.lib_core.print.content

internal object GoodsRankTitle : () -> String {
    override fun invoke(): String = "【商品销售排行】"
}
