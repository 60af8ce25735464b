package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.builder.RowBuilder
import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

/**
 * Flex and align values must stay equal to BusinessTypeRow's columns, or headings drift from the
 * values below them.
 */
object BusinessTypeHeaderRow : Function1<Row, Unit> {
    override fun invoke(row: Row) {
        (row as RowBuilder).let { r ->
            r.column(flex = 1, builder = BusinessTypeHeaderCell1)
            r.column(flex = 2, align = 2, builder = BusinessTypeHeaderCell2)
            r.column(flex = 2, align = 2, builder = BusinessTypeHeaderCell3)
            r.column(flex = 2, align = 2, builder = BusinessTypeHeaderCell4)
        }
    }
}
