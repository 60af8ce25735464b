/*
 * Supplies a sales category's offline category name as label text when invoked.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.GoodsPosCateSaleSummaryVos

class CategoryNameLabel(private val category: GoodsPosCateSaleSummaryVos) : () -> String {
    override fun invoke() = category.offlineCategoryName
}
