/*
 * Fixed title string for the combo sales ranking section.
 */
package com.weltanix.lib_core.print.content

object ComboRankingTitle : () -> String {
    override fun invoke(): String = "套餐销售排行"
}
