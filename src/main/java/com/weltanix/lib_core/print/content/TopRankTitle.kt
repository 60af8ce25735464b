/*
 * A function over Div that prints one title line built from SingleGoodsRankTitle.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

/**
 * 销售排行标题，带上参与排行的商品种数。
 */
internal class TopRankTitle(private val resp: DailySalesReportResp) : (Div) -> Unit {
    override fun invoke(div: Div) {
        // The count is the size of the whole list, not the ten items SaleGoodsPrintContent prints;
        // a null list counts as 0.
        div.p { "${SingleGoodsRankTitle()}（共${resp.goodsSaleStats?.goodsSummaryList.orEmpty().size}种）" }
    }
}
