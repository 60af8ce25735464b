/*
 * Appends the category sales part of a daily sales report to a Div, reading all of it from
 * resp.dailyCateVo. It starts with a title and header row, emits one block per category, and ends
 * with a split line and a grand total row.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.h2
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_core.print.util.split
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

internal class CategorySalesSection(
    private val resp: DailySalesReportResp,
) : (Div) -> Unit {
    override fun invoke(div: Div) {
        // When dailyCateVo is null, this returns before the title is written, so the whole section
        // is left out.
        val posCate = resp.dailyCateVo ?: return

        with(div) {
            h2 { CategoryRankTitle() }
            row { CategoryHeaderRow(this) }

            // Per category: a bold heading, one row per item, then a closing row under a split line.
            posCate.goodsPosCateSaleSummaryVos?.forEach { header ->
                p(TextFont.HEIGHT_X2_BOLD) {
                    CategoryNameLabel(header)()
                }

                // A null item list only skips the item rows; the split line and subtotal still
                // print for that category.
                header.goodsPosCateSaleSummaryVos?.forEach { item ->
                    row { GoodsRankRow(item)(this) }
                }

                split()
                row { CategorySubtotalRow(header)(this) }
            }

            split()
            row { TotalRow(posCate)(this) }
        }
    }
}
