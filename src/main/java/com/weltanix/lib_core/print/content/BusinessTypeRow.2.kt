package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.RowBuilder
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.BusinessTypeSummaryVo

/**
 * Builds one data row per summary. The row must be a RowBuilder, and the weights 1+2+2+2 mirror
 * BusinessTypeHeaderRow.
 */
class BusinessTypeRow(private val summary: BusinessTypeSummaryVo) : (Row) -> Unit {
    override fun invoke(row: Row) {
        with(row as RowBuilder) {
            column(weight = 1, text = BusinessTypeNameColumn(summary))
            column(weight = 2, colspan = 2, text = OrderAverageColumn(summary))
            column(weight = 2, colspan = 2, text = ActualReceiptColumn(summary))
            column(weight = 2, colspan = 2, text = BusinessTypeRateColumn(summary))
        }
    }
}
