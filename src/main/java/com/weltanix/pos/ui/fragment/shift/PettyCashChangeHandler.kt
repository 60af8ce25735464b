/*
 * Handles a new petty cash amount: it redraws the summary label, saves the value into the shift
 * record, then calls updatePettyCash.
 */
package com.weltanix.pos.ui.fragment.shift

import com.weltanix.lib_base.extension.buildSpannableString

internal class PettyCashChangeHandler(private val fragment: ShiftClassesFragment) : (String) -> Unit {
    override fun invoke(amount: String) {
        fragment.binding.tvPettyCashSummary.buildSpannableString(PettyCashAmountSpanBuilder(amount))

        // record.pettyCash is written before updatePettyCash runs, and
        // CashSubjectDifferenceHandler subtracts this same value.
        fragment.record.pettyCash = amount
        fragment.updatePettyCash()
    }
}
