/*
 * Cell text: the summary's goodsName returned as is, with no unit appended.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.GoodsSummaryList

class ComboGoodsNameCell(
    private val summary: GoodsSummaryList
) : () -> String {
    override fun invoke(): String = summary.goodsName
}
