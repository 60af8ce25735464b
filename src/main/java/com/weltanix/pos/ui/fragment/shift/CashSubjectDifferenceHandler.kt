package com.weltanix.pos.ui.fragment.shift

import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_data.remote.entity.ShiftSubject

import java.math.BigDecimal

// 当选择了盘点项目后  需要计算差异合计
internal class CashSubjectDifferenceHandler(private val f: ShiftClassesFragment) : (ShiftSubject) -> Unit {
    override fun invoke(it: ShiftSubject) {

        val cashRealCheckAmt = BigDecimal(it.cashRealCheckAmt)
        // Difference = counted - totalAmt - pettyCash, e.g. 1200 - 1000 - 100 = 100. Non-numeric
        // input throws before the subject changes.
        val diff = cashRealCheckAmt.subtract(BigDecimal(it.totalAmt)).subtract(BigDecimal(f.record.pettyCash))
        it.differenceAmt = diff.transform()
        f.cashSubject = it

        f.adapter.notifyItemChanged(f.position)
    }
}
