/*
 * Builds the header row for the stored-value detail table: the payment method column, then the
 * stored amount column with align set to 2.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

/**
 * 储值明细-表头
 */
object PayDetailHeaderRow : (Row) -> Unit {

    override fun invoke(row: Row) {
        row.column { PayMethodHeaderColumn() }
        row.column(align = 2) { StoredAmountHeaderColumn() }
    }
}
