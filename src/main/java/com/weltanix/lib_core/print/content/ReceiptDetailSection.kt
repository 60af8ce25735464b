package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.BaseBlockBuilder
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_printer.printer.job.TextFont

class ReceiptDetailSection(
    private val resp: DailySalesReportResp,
) : (Div) -> Unit {
    override fun invoke(div: Div) {
        val builder = div as BaseBlockBuilder
        builder.p(TextFont.HEIGHT_X2_BOLD, ReceiptDetailTitle)
        builder.row(init = ReceiptHeaderRow)
        // A null list prints only the title and header; otherwise there is one row per receipt, in
        // list order.
        resp.actualReceiptList?.forEach {
            builder.row(init = ReceiptRow(it))
        }
    }
}
