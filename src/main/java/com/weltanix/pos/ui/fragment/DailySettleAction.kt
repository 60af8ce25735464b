package com.weltanix.pos.ui.fragment

// Lambda callback: performs the daily settle for the given work dates.
internal class DailySettleAction(
    private val fragment: NormalPosFragment,
    private val toWorkDate: String,
    private val workDate: String,
) : () -> Unit {
    override fun invoke() {
        // The third argument is always the fixed string "0" for this action.
        fragment.dailySettle(toWorkDate = toWorkDate, oldWorkDate = workDate, forceSettle = "0")
    }
}
