package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.StoredPay

/**
 * 储值收款明细
 */
class StoredPayRow(private val pay: StoredPay) : (Row) -> Unit {

    /**
     * Name first, then the amount with align = 2, mirroring PayDetailHeaderRow.
     */
    override fun invoke(row: Row) {
        row.column { StoredPayNameColumn(pay)() }
        row.column(align = 2) { StoredPayAmountColumn(pay)() }
    }

}
