/*
 * Works out the counted-cash difference for the chosen subject, stores it on the subject and the
 * fragment, then redraws that subject's list row.
 */
package com.weltanix.pos.ui.fragment.shift

import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_data.remote.entity.ShiftSubject

import java.math.BigDecimal

// 当选择了盘点项目后  需要计算差异合计
internal class CashSubjectDifferenceHandler(private val fragment: ShiftClassesFragment) : (ShiftSubject) -> Unit {
    override fun invoke(subject: ShiftSubject) {

        val cashRealCheckAmt = BigDecimal(subject.cashRealCheckAmt)
        // Difference is counted cash minus total minus petty cash: 500 counted, 420 total and 50
        // petty cash give 30. A non-numeric string makes BigDecimal throw NumberFormatException.
        val diff = cashRealCheckAmt.subtract(BigDecimal(subject.totalAmt)).subtract(BigDecimal(fragment.record.pettyCash))
        subject.differenceAmt = diff.transform()
        fragment.cashSubject = subject

        // Redraws only the row whose index AdapterItemClickAction stored.
        fragment.adapter.notifyItemChanged(fragment.position)
    }
}
