/*
 * Fixed section title for the category sales ranking block.
 */
package com.weltanix.lib_core.print.content

internal object TopCategoryTitle : () -> String {
    override fun invoke(): String = "【商品分类销售排行】"
}
