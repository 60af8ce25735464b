/*
 * Cell text: the summary's saleGoodsNum string, returned unchanged with no formatting applied.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.GoodsSummaryList

class ComboGoodsSaleCountCell(
    private val summary: GoodsSummaryList
) : () -> String {
    override fun invoke(): String = summary.saleGoodsNum
}
