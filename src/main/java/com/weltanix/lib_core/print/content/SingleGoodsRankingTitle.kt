/*
 * Fixed title string for the single-goods sales ranking section.
 */
package com.weltanix.lib_core.print.content

object SingleGoodsRankingTitle : () -> String {
    override fun invoke(): String = "单品销售排行"
}
