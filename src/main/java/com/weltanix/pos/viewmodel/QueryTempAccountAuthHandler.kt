/*
 * Wraps a failure callback and a success callback as one function over an Either result, so a
 * request result is routed in a single call.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.QueryTempAccountAuthResp

class QueryTempAccountAuthHandler(
    private val onFailure: (String?) -> Unit,
    private val onSuccess: (QueryTempAccountAuthResp) -> Unit
) : (Either<Failure, QueryTempAccountAuthResp>) -> Unit {

    override fun invoke(either: Either<Failure, QueryTempAccountAuthResp>) {
        either.fold(
            QueryTempAccountAuthFailure(onFailure),
            QueryTempAccountAuthSuccessHandler(onSuccess)
        )
    }
}
