package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_data.remote.entity.ShiftSubject

/**
 * Formats the subject's storedAmt with transform and prints "0.00" when the subject or the amount
 * is null.
 */
internal class StoredAmtValue(
    private val cashSubject: ShiftSubject?
) : () -> String {
    override fun invoke() = cashSubject?.storedAmt?.transform() ?: "0.00"
}
