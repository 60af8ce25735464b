/*
 * Folds a call-list query result: a Failure goes to QueryCallListFailure, which toasts any message
 * and calls onFailure, and a response goes to QueryCallListSuccess, which forwards it to
 * onSuccess.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.QueryCallListResp

class QueryCallListCallback(
    val onFailure: () -> Unit,
    val onSuccess: (QueryCallListResp) -> Unit
) : (Either<Failure, QueryCallListResp>) -> Unit {

    override fun invoke(either: Either<Failure, QueryCallListResp>) {
        either.fold(
            QueryCallListFailure(onFailure),
            QueryCallListSuccess(onSuccess)
        )
    }
}
