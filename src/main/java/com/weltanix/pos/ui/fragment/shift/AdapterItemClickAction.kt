/*
 * Turns a clicked list row into fragment state, then opens the cash count dialog for that row's
 * subject.
 */
package com.weltanix.pos.ui.fragment.shift

import com.weltanix.lib_data.remote.entity.ShiftSubject

internal class AdapterItemClickAction(private val fragment: ShiftClassesFragment) : (Int, ShiftSubject) -> Unit {
    override fun invoke(index: Int, subject: ShiftSubject) {
        fragment.apply {
            // The index is stored before the dialog opens, and CashSubjectDifferenceHandler later
            // refreshes the adapter row at fragment.position.
            position = index
            cashCountDialog.showDialog(subject)
        }
    }
}
