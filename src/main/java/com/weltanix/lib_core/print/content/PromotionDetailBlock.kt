/*
 * Renders a promotion section of a daily sales report into a given Div. After a bold title and a
 * header row, it walks a two-level list. Each detail prints its subject name as a bold line,
 * followed by one three-column row for each promotion listed under that detail.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

internal class PromotionDetailBlock(private val resp: DailySalesReportResp) : (Div) -> Unit {

    override fun invoke(div: Div) {
        div.p(TextFont.HEIGHT_X2_BOLD) {
            CouponDetailTitle()
        }
        // The header uses the same column(3) and column(2, 2) layout as the data rows, so the
        // columns line up.
        div.row {
            column(3) {
                CouponNameHeader()
            }
            column(2, 2) {
                "张数"
            }
            column(2, 2) {
                "实收金额"
            }
        }
        // A null outer list leaves nothing after the header, and the details keep their list
        // order.
        resp.promotionDetailList?.forEach { detail ->
            div.p(TextFont.NORMAL_BOLD) {
                detail.paySubjectName
            }
            // A detail with null infos still prints its subject-name line, just with no rows
            // beneath it.
            detail.promotionDetailInfos?.forEach { info ->
                div.row {
                    column(3) {
                        info.promotionName
                    }
                    column(2, 2) {
                        info.count
                    }
                    column(2, 2) {
                        // The amount is printed through transform(), while the name and the count
                        // are printed as given.
                        info.actualReceiptAmount.transform()
                    }
                }
            }
        }
    }
}
