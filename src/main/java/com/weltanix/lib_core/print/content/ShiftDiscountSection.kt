/*
 * Writes the discount section of a shift summary into a given Div: a bold double-height title, a
 * header row, then one row per discount entry. Each entry row repeats the header's layout, with
 * weight 3 for the name and weight 2 with align 2 for the count and amount columns.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp
import com.weltanix.lib_printer.printer.job.TextFont

class ShiftDiscountSection(private val resp: QueryShiftSummaryResp) : (Div) -> Unit {
    override fun invoke(div: Div) {
        div.apply {
            p(TextFont.HEIGHT_X2_BOLD){
                "优惠明细"
            }
            row {
                column(3){
                    "名称"
                }
                column(weight=2,align =  2){
                    "交易笔数"
                }
                column(weight=2,align =  2){
                    "实收金额"
                }
            }
            // A null discount list prints only the title and header, with no entry rows.
            resp.orderShiftSummaryVo.disCountList?.forEach { discount ->
                row {
                    column(3){
                        discount.paySubjectName
                    }
                    column(weight=2,align =  2){
                        discount.useNum
                    }
                    column(weight=2,align =  2){
                        discount.disCountAmount.format(2)
                    }
                }
            }
        }
    }
}
