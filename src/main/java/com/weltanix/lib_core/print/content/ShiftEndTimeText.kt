/*
 * Produces the end-time line of the shift report header by putting its label before the endTime of
 * sumShiftOrderVo, unformatted.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp

/** 交班表标题 - 结束时间。 */
internal class ShiftEndTimeText(
    private val resp: QueryShiftSummaryResp,
) : () -> String {
    override fun invoke(): String = "结束时间：${resp.sumShiftOrderVo.endTime}"
}
