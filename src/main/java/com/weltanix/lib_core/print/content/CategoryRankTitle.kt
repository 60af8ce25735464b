/*
 * Returns the fixed bracketed heading for the category sales ranking section.
 */
package com.weltanix.lib_core.print.content

object CategoryRankTitle : () -> String {
    override fun invoke() = "【商品分类销售排行】"
}
