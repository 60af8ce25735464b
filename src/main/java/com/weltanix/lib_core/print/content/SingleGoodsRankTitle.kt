/*
 * Supplies the fixed title string for the single-goods sales ranking.
 */
package com.weltanix.lib_core.print.content

internal object SingleGoodsRankTitle : () -> String {
    override fun invoke(): String = "单品销售排行"
}
