/*
 * Renders a discount section of a daily sales report into a given Div. It prints a large bold
 * title, then a three-column header row, then one row per discount entry. The header uses the same
 * column layout as the data rows, so the columns line up.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

internal class DisCountBlock(private val resp: DailySalesReportResp) : (Div) -> Unit {

    override fun invoke(div: Div) {
        div.p(TextFont.HEIGHT_X2_BOLD) {
            "优惠明细"
        }
        div.row {
            column(3) {
                "名称"
            }
            column(2, 2) {
                "交易笔数"
            }
            column(2, 2) {
                "实收金额"
            }
        }
        // A null discount list prints only the title and header. Otherwise each entry becomes
        // exactly one row, in list order.
        resp.disCountList?.forEach { item ->
            div.row {
                column(3) {
                    item.paySubjectName
                }
                column(2, 2) {
                    item.useNum
                }
                column(2, 2) {
                    // The amount goes through format(2), while the name and the count are printed
                    // as given.
                    item.disCountAmount.format(2)
                }
            }
        }
    }
}
