/*
 * Handles a shift response by optionally printing the shift summary and then returning the user to
 * the login screen.
 */
package com.weltanix.pos.ui.fragment.shift

import android.content.Intent
import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp
import com.weltanix.pos.ui.LoginActivity

internal class ShiftPrintLogoutCallback(
    private val isPrint: Boolean,
    private val fragment: ShiftClassesFragment,
    private val resp: QueryShiftSummaryResp
) : (BaseResp) -> Unit {
    override fun invoke(shiftResp: BaseResp) {
        if (isPrint)
            // Printing runs before the activity is finished, while the fragment still holds its
            // view model.
            fragment.shiftClassesViewModel.printShift(resp)
        val intent = Intent(fragment.context, LoginActivity::class.java)
        // requireActivity throws if the fragment is no longer attached to an activity.
        fragment.requireActivity().startActivity(intent)
        fragment.requireActivity().finish()
    }
}
