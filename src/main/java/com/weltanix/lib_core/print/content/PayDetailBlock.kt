/*
 * Writes the stored-value payment detail section into a Div: a double-height bold heading, a
 * two-column header, then one row per entry in storedPayList. A null list leaves only the heading
 * and header, and no split() follows.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp
import com.weltanix.lib_printer.printer.job.TextFont

/**
 * 储值收款明细
 */
class PayDetailBlock(private val resp: QueryShiftSummaryResp) : (Div) -> Unit {

    override fun invoke(div: Div) {

        //储值收款明细
        div.p(TextFont.HEIGHT_X2_BOLD, StoredPayDetailTitle)

        //明细Head
        div.row { PayDetailHeaderRow(this) }

        //明细Content
        resp.orderShiftSummaryVo.storedPayList?.let { list ->
            list.forEach { pay ->
                div.row { StoredPayRow(pay)(this) }
            }
        }
    }
}
