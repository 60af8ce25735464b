/*
 * Shows cashRealCheckAmt, not totalAmt, formatted with transform, and prints "0.00" when the
 * subject or the field is null.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_data.remote.entity.ShiftSubject

internal class ShiftAmountValue(
    private val cashSubject: ShiftSubject?
) : () -> String {
    override fun invoke() = cashSubject?.cashRealCheckAmt?.transform() ?: "0.00"
}
