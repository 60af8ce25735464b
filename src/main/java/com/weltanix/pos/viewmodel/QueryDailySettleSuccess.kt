/*
 * On a daily-settle response, calls onSuccess when it is non-null and then passes workDate to
 * NormalMainViewModel.updateWorkDate, so the work date is updated whether or not onSuccess was
 * given.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.usecase.store.QueryDailySettleUseCase

class QueryDailySettleSuccess(
    val onSuccess: ((QueryDailySettleUseCase.DailySettleResp) -> Unit)?,
    val model: NormalMainViewModel
) : (QueryDailySettleUseCase.DailySettleResp) -> Unit {

    override fun invoke(resp: QueryDailySettleUseCase.DailySettleResp) {
        onSuccess?.invoke(resp)
        model.updateWorkDate(resp.workDate)
    }
}
