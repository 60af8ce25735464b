/*
 * Writes the shift report header into a Div in a fixed order. The store name goes in as h1 and the
 * report title as h2. Start time, end time and handover person follow as paragraphs, then a
 * divider. Each text builder reads the same response given to this class.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.h1
import com.weltanix.lib_core.print.util.h2
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_core.print.util.split
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp

/**
 * 交班表首部（标题区）：门店名称、表名、开始/结束时间、交班人，末尾分割线。
 */
internal class ShiftReportHeaderDiv(
    private val resp: QueryShiftSummaryResp,
) : (Div) -> Unit {

    override fun invoke(div: Div): Unit = with(div) {
        h1(builder = ShiftOrgNameText(resp))
        h2(builder = ShiftTitleText)
        p(textBuilder = ShiftStartTimeText(resp))
        p(textBuilder = ShiftEndTimeText(resp))
        p(textBuilder = ShiftHandoverPersonText(resp))
        split()
    }
}
