/*
 * Passes the response's pettyCash straight to transform, the same field that PayableCashValue adds
 * to the cash total.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp

internal class SpareCashValue(
    private val resp: QueryShiftSummaryResp
) : () -> String {
    override fun invoke() = resp.pettyCash.transform()
}
