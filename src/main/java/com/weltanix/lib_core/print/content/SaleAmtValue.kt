/*
 * Formats the subject's saleAmt with transform and prints "0.00" when the subject or the amount is
 * null.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_data.remote.entity.ShiftSubject

internal class SaleAmtValue(
    private val cashSubject: ShiftSubject?
) : () -> String {
    override fun invoke() = cashSubject?.saleAmt?.transform() ?: "0.00"
}
