/*
 * Wraps a daily-settle query response as a no-argument callback that runs the fragment's
 * dailySettle with type "0", passing toWorkDate before workDate.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.usecase.store.QueryDailySettleUseCase

class DailySettleType0Action(
    private val fragment: NormalPosFragment,
    private val resp: QueryDailySettleUseCase.DailySettleResp
) : () -> Unit {
    override fun invoke() {
        fragment.dailySettle(resp.toWorkDate, resp.workDate, "0")
    }
}
