package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.BusinessTypeSummaryVo

/**
 * Builds one data row per summary. The weights 1+2+2+2 mirror BusinessTypeHeaderRow.
 *
 * One printed line per business-type summary. Column order and flex 1:2:2:2 mirror
 * BusinessTypeHeaderRow.
 */
class BusinessTypeRow(
    private val summary: BusinessTypeSummaryVo
) : Function1<Row, Unit> {
    override fun invoke(row: Row) {
        row.let { r ->
            r.column(
                weight = 1,
                builder = BusinessTypeNameColumn(summary)
            )
            r.column(
                weight = 2,
                align = 2,
                builder = OrderAverageColumn(summary)
            )
            r.column(
                weight = 2,
                align = 2,
                builder = ActualReceiptColumn(summary)
            )
            r.column(
                weight = 2,
                align = 2,
                builder = BusinessTypeRateColumn(summary)
            )
        }
    }
}
