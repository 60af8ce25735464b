/*
 * Fills the three-column row that closes the daily settlement report: the all-category total
 * label, the category total value from CategoryTotalValue, and the order amount of the same
 * DailyCateVo.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.DailyCateVo

/**
 * 日结单 - 全部品类汇总行（三列）。
 */
internal class DailySettleCateSummaryRow(
    private val dailyCate: DailyCateVo,
) : (Row) -> Unit {
    override fun invoke(row: Row): Unit = with(row) {
        column(3) { CategoryTotalLabel() }
        column(2, 2, CategoryTotalValue(dailyCate))
        column(2, 2, DailySettleOrderAmountText(dailyCate))
    }
}
