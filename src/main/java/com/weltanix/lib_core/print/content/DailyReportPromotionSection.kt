/*
 * Writes the promotion part of a daily sales report into a print Div. CouponDetailTitle and
 * CouponDetailHeaderRow supply the title and header, and each pay subject gets a bold name line
 * followed by its detail rows.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

class DailyReportPromotionSection(
    private val resp: DailySalesReportResp
) : ((Div) -> Unit) {

    override fun invoke(block: Div) {
        block.p(TextFont.HEIGHT_X2_BOLD, CouponDetailTitle)

        block.row { CouponDetailHeaderRow(this) }

        // A null promotionDetailList prints only the title and header.
        resp.promotionDetailList?.forEach { promotion ->

            block.p(TextFont.NORMAL_BOLD) { promotion.paySubjectName }

            // A subject whose detail list is null still prints its name line, with no rows under
            // it.
            promotion.promotionDetailInfos?.forEach { detail ->
                block.row {
                    column(3) { detail.promotionName }
                    column(2, 2) { detail.count }
                    column(2, 2) { detail.actualReceiptAmount.transform() }
                }
            }
        }
    }
}
