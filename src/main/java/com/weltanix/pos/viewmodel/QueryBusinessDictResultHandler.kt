/*
 * Routes the business-dictionary query result. Failures go to a handler that ignores them, and
 * successes pass the response list to onSuccess, so onSuccess is not called on failure.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.BusinessDictItem
import com.weltanix.lib_data.remote.entity.BusinessDictResp

class QueryBusinessDictResultHandler(
    private val onSuccess: (List<BusinessDictItem>?) -> Unit
) : (Either<Failure, BusinessDictResp>) -> Unit {
    override fun invoke(either: Either<Failure, BusinessDictResp>) {
        either.fold(
            QueryBusinessDictFailureHandler,
            QueryBusinessDictSuccessHandler(onSuccess)
        )
    }
}
