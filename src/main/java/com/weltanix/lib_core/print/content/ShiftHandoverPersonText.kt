/*
 * Produces the handover-person line of the shift report header by putting its label before the
 * shiftName of sumShiftOrderVo.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp

/** 交班表标题 - 交班人。 */
internal class ShiftHandoverPersonText(
    private val resp: QueryShiftSummaryResp,
) : () -> String {
    override fun invoke(): String = "交班人：${resp.sumShiftOrderVo.shiftName}"
}
