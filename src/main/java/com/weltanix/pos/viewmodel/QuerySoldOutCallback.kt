package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.GoodsSoldOutItem

class QuerySoldOutCallback(
    val onSuccess: (() -> Unit)?
) : (Either<Failure, List<GoodsSoldOutItem>>) -> Unit {

    override fun invoke(it: Either<Failure, List<GoodsSoldOutItem>>) {
        // The same callback runs on both branches. A null callback makes the whole call do
        // nothing.
        it.fold(
            QuerySoldOutFailure(onSuccess),
            QuerySoldOutSuccess(onSuccess)
        )
    }
}
