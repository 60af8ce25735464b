package com.weltanix.pos.ui.fragment.shift

import com.weltanix.lib_base.extension.buildSpannableString

internal class PettyCashChangeHandler(private val f: ShiftClassesFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        f.binding.tvPettyCashSummary.buildSpannableString(PettyCashAmountSpanBuilder(it))

        // Store before updatePettyCash. The cash difference calculation also reads
        // record.pettyCash.
        f.record.pettyCash = it
        f.updatePettyCash()
    }
}
