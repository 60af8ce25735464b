/*
 * Folds a daily-settle query result: failures go to QueryDailySettleFailure, which only logs them,
 * and a response goes to QueryDailySettleSuccess, which calls the optional onSuccess and then
 * updates the view model's work date.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.usecase.store.QueryDailySettleUseCase

class QueryDailySettleCallback(
    val onSuccess: ((QueryDailySettleUseCase.DailySettleResp) -> Unit)?,
    val model: NormalMainViewModel
) : (Either<Failure, QueryDailySettleUseCase.DailySettleResp>) -> Unit {

    override fun invoke(either: Either<Failure, QueryDailySettleUseCase.DailySettleResp>) {
        either.fold(
            QueryDailySettleFailure,
            QueryDailySettleSuccess(onSuccess, model)
        )
    }
}
