/*
 * Folds a sold-out query result so that both outcomes behave alike: QuerySoldOutFailure and
 * QuerySoldOutSuccess each invoke the optional onSuccess and return their input, so onSuccess
 * marks that the query has finished rather than that it succeeded.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.GoodsSoldOutItem

class QuerySoldOutCallback(
    val onSuccess: (() -> Unit)?
) : (Either<Failure, List<GoodsSoldOutItem>>) -> Unit {

    override fun invoke(either: Either<Failure, List<GoodsSoldOutItem>>) {
        either.fold(
            QuerySoldOutFailure(onSuccess),
            QuerySoldOutSuccess(onSuccess)
        )
    }
}
