/*
 * Writes the promotion section of a shift summary into a Div using the Coupon title, header row,
 * name and detail row builders: each promotion gets a bold name line followed by one row per
 * detail entry.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp
import com.weltanix.lib_printer.printer.job.TextFont

class ShiftPromotionSection(private val resp: QueryShiftSummaryResp) : (Div) -> Unit {
    override fun invoke(div: Div) {
        div.apply {
            p(TextFont.HEIGHT_X2_BOLD, CouponTitle)
            row(init = CouponHeaderRow)
            resp.orderShiftSummaryVo.promotionDetailList?.forEach { promotion ->
                p(TextFont.NORMAL_BOLD, CouponDetailName(promotion))
                // A null detail list still prints the promotion's name line, just with no rows
                // under it.
                promotion.promotionDetailInfos?.forEach { detailInfo ->
                    row(init = CouponDetailRow(detailInfo))
                }
            }
        }
    }
}
