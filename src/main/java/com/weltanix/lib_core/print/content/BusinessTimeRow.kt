/*
 * Fills a Row with one business period's four cells: name, customer count, sale order count and a
 * two-decimal amount. The order, weights and alignment match BusinessPeriodHeaderRow, which keeps
 * data under the right headings.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.BusinessTime

internal class BusinessTimeRow(private val business: BusinessTime): (Row) -> Unit {
    override fun invoke(row: Row) {
        row.column(weight = 2, align = 2, builder = BusinessTimeName(business))
        row.column(weight = 2, align = 2, builder = BusinessTimeCustomerNum(business))
        row.column(weight = 2, align = 2, builder = BusinessTimeSaleOrderNum(business))
        row.column(weight = 3, align = 2, builder = BusinessTimeActualReceipt(business))
    }
}
