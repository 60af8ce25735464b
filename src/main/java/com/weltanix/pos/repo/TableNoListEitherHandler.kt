/*
 * Folds a table number query result: failures are ignored, and on success
 * TableNoListSuccessHandler persists the reserved table list.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.QueryTableNoListResp

internal object TableNoListEitherHandler : (Either<Failure, QueryTableNoListResp>) -> Unit {
    override fun invoke(either: Either<Failure, QueryTableNoListResp>) {
        either.fold(TableNoListFailureHandler, TableNoListSuccessHandler)
    }
}
