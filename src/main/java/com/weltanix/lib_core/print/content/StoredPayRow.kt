package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.StoredPay

/**
 * 储值收款明细
 */
class StoredPayRow(
    private val pay: StoredPay
) : Function1<Row, Unit> {
    /**
     * Name first, then the amount with align = 2, mirroring PayDetailHeaderRow.
     *
     * Two columns with default flex.
     */
    override fun invoke(row: Row) {
        row.let { r ->
            r.column(builder = StoredPayNameColumn(pay))
            r.column(align = 2, builder = StoredPayAmountColumn(pay))
        }
    }
}
