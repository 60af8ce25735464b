/*
 * Lays out a Row as the petty cash label followed by a weight-2 value column that reads only the
 * summary response.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp

class SpareCashRow(
    private val resp: QueryShiftSummaryResp
) : (Row) -> Unit {
    override fun invoke(row: Row) {
        row.column { SpareCashLabel() }
        row.column(weight = 2) { SpareCashValue(resp)() }
    }
}
