/*
 * Lays out the daily settlement report in a Div, in call order. First come the title and header
 * row. Then each category gets its name in double-height bold, one row per product, a divider and
 * a subtotal row. A divider and the all-category summary row come last.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.h2
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_core.print.util.split
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

/**
 * 日结打印单 - 布局（Div）。
 *
 * 总体结构：
 * 1. 标题
 * 2. 列表表头
 * 3. 品类两层结构：品类标题 -> 商品聚合明细 -> 品类汇总
 * 4. 全部品类汇总
 */
class DailySettleReportDiv(private val resp: DailySalesReportResp) : (Div) -> Unit {

    /**
     * A null dailyCateVo returns before anything is written, so the Div gets no title either. A
     * null category or product list is skipped by the safe calls, which still leaves the header
     * and the final summary.
     */
    override fun invoke(div: Div) {
        // dailyCateVo 无数据时不输出任何内容
        val dailyCate = resp.dailyCateVo ?: return

        with(div) {
            // 标题 + 表头区
            h2(builder = CategoryRankTitle)
            row(init = CategoryRankHeaderRow)

            // 品类两层结构：品类标题 -> 商品聚合明细 -> 品类汇总
            dailyCate.goodsPosCateSaleSummaryVos?.forEach { cate ->

                // 品类标题
                p(font = TextFont.HEIGHT_X2_BOLD, textBuilder = CategoryNameText(cate))

                // 商品聚合明细
                cate.goodsPosCateSaleSummaryVos?.forEach { product ->
                    row(init = GoodsRowBlock(product))
                }

                // 品类汇总
                split()
                row(init = CategorySubtotalRow(cate))
            }

            // 全部品类汇总
            split()
            row(init = DailySettleCateSummaryRow(dailyCate))
        }
    }
}
