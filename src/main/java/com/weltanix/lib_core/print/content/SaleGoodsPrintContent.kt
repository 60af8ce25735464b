/*
 * Each ranked item goes through padding4P with 8, so its text is built on a page 8 columns
 * narrower and then indented by 8 columns.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.DailySalesReportResp

/**
 * 商品销售排行：按实收金额从高到低的前十个商品，每个一行（序号.名称  销量 … 金额），与表头同样缩进。
 */
internal class SaleGoodsPrintContent(private val resp: DailySalesReportResp) : (Div) -> Unit {
    /**
     * A null goodsSaleStats or list becomes empty and prints nothing; the sort is stable, so equal
     * amounts keep their incoming order.
     */
    override fun invoke(div: Div) {
        resp.goodsSaleStats?.goodsSummaryList.orEmpty()
            .sortedByDescending { it.actualReceiptAmount }
            .take(10)
            .forEachIndexed { index, goods ->
                div.padding4P(8) {
                    // index starts at 0, so the first item is numbered "1.".
                    p("${index + 1}.${goods.goodsName}  ${goods.saleGoodsNum}", prolong()) {
                        goods.actualReceiptAmount.format(2)
                    }
                }
            }
    }
}
