/*
 * Fills one table row for a single business-type summary: the name column first, then the average,
 * amount and rate columns.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.BusinessTypeSummaryVo

/**
 * 分类汇总Row
 */
class BusinessTypeSummaryRow(private val summary: BusinessTypeSummaryVo) : (Row) -> Unit {

    override fun invoke(row: Row) {
        // 第二个参数取默认值
        row.column(1) { ShiftBusinessTypeName(summary)() }
        // These three columns receive the function objects themselves, while the name column gets
        // its text from a lambda.
        row.column(2, 2, ShiftBusinessTypeAverage(summary))
        row.column(2, 2, ShiftBusinessTypeAmount(summary))
        row.column(2, 2, ShiftBusinessTypeRate(summary))
    }
}
