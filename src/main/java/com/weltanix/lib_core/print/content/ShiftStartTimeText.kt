/*
 * Produces the start-time line of the shift report header by putting its label before the
 * startTime of sumShiftOrderVo, unformatted.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp

/** 交班表标题 - 开始时间。 */
internal class ShiftStartTimeText(
    private val resp: QueryShiftSummaryResp,
) : () -> String {
    override fun invoke(): String = "开始时间：${resp.sumShiftOrderVo.startTime}"
}
