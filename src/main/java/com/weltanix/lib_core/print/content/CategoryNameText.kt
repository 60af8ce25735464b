/*
 * Supplies one category's offlineCategoryName, unchanged, as the text of the name column.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.GoodsPosCateSaleSummaryVos

internal class CategoryNameText(
    private val category: GoodsPosCateSaleSummaryVos,
) : () -> String {
    override fun invoke(): String = category.offlineCategoryName
}
