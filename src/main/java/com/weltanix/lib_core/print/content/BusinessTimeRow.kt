package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.RowBuilder
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.BusinessTime

/**
 * Builds one data row per period, with columns in header order.
 */
internal class BusinessTimeRow(private val business: BusinessTime): Row.() -> Unit {
    override fun invoke(row: Row) {
        val builder = row as RowBuilder
        // Spans 2, 2, 2, 3 mirror BusinessPeriodHeaderRow; changing one without the other
        // misaligns the table.
        builder.column(span = 2, align = 2, contentProvider = BusinessTimeName(business))
        builder.column(span = 2, align = 2, contentProvider = BusinessTimeCustomerNum(business))
        builder.column(span = 2, align = 2, contentProvider = BusinessTimeSaleOrderNum(business))
        builder.column(span = 3, align = 2, contentProvider = BusinessTimeActualReceipt(business))
    }
}
