/*
 * Reduces a daily-settle result to one of two string callbacks: the failure message, or its
 * fallback, goes to onFailure, and the response's message goes to onSuccess.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure

internal class DailySettleResultHandler(
    private val onFailure: (String) -> Unit,
    private val onSuccess: (String) -> Unit
) : (Either<Failure, BaseResp>) -> Unit {
    override fun invoke(either: Either<Failure, BaseResp>) {
        either.fold(
            DailySettleFailureHandler(onFailure),
            DailySettleSuccessHandler(onSuccess)
        )
    }
}
