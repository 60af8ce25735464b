/*
 * Writes the category summary section into a Div: a double-height bold heading, a header row, then
 * one row per business-type summary in the shift response. Each call appends in order, so the
 * heading always comes before the table.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_core.print.util.split
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp
import com.weltanix.lib_printer.printer.job.TextFont

/**
 * 分类汇总
 */
class BusinessTypeSummaryBlock(private val resp: QueryShiftSummaryResp) : (Div) -> Unit {

    override fun invoke(div: Div) {

        //分类汇总 标题
        div.p(TextFont.HEIGHT_X2_BOLD, BusinessTypeTitle)

        // 分类汇总的表头
        div.row { BusinessTypeHeaderRow(this) }

        // 分类汇总内容
        resp.orderShiftSummaryVo.businessTypeSummaryVoList?.let { list ->
            list.forEach { summary ->
                div.row { BusinessTypeSummaryRow(summary)(this) }
            }
        }
        // Runs even when the summary list is null, so the section always ends with split().
        div.split()
    }
}
