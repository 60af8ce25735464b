/*
 * Returns the store name from sumShiftOrderVo unchanged. ShiftReportHeaderDiv prints it as the h1
 * heading.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp

/**
 * 交班表标题 - 门店名称。
 */
internal class ShiftOrgNameText(
    private val resp: QueryShiftSummaryResp,
) : () -> String {
    override fun invoke(): String = resp.sumShiftOrderVo.orgName
}
