/*
 * Builds the category table header row: the name title at weight 3, then the quantity and amount
 * titles at weight 2 with align 2.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

internal object CategoryHeaderRow : (Row) -> Unit {
    override fun invoke(row: Row) {
        row.column(weight = 3, builder = ColumnNameTitle)
        row.column(weight = 2, align = 2, builder = ColumnQuantityTitle)
        row.column(weight = 2, align = 2, builder = ColumnAmountTitle)
    }
}
