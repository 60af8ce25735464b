/*
 * Splits a call-number result: a Failure goes to CallNumberFailureHandler for a toast plus
 * callback, and a BaseResp goes unchanged to onSuccess.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure

internal class CallNumberResultHandler(
    private val onFailure: () -> Unit,
    private val onSuccess: (BaseResp) -> Unit
) : (Either<Failure, BaseResp>) -> Unit {
    override fun invoke(either: Either<Failure, BaseResp>) {
        // New branch handlers are built on each call, so no state is kept between results.
        either.fold(
            CallNumberFailureHandler(onFailure),
            CallNumberSuccessHandler(onSuccess)
        )
    }
}
