/*
 * A function over Div that prints the period line, then one header row and one row per hour, each
 * through div.row.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.BusinessTime

/**
 * 商品时段销售：营业时段一行，然后表头和每个时段一行（时段、客流、单数、实收金额）。
 */
internal class TimeTableContent(
    private val timePeriod: String,
    private val hourSums: List<BusinessTime>?,
) : (Div) -> Unit {
    override fun invoke(div: Div) {
        div.p(" 营业时段", prolong()) { timePeriod }
        // The header row prints even when hourSums is null or empty.
        div.row { BusinessPeriodHeaderRow(this) }
        // A null hourSums is skipped, leaving only the period and header lines.
        hourSums?.forEach { hour ->
            div.row { BusinessTimeRow(hour)(this) }
        }
    }
}
