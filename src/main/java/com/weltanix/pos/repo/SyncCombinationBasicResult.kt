/*
 * Routes a combination sync result: failures go to SyncCombinationBasicFailure, time strings to
 * SyncCombinationBasicSuccess.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure

object SyncCombinationBasicResult : (Either<Failure, String>) -> Unit {
    override fun invoke(either: Either<Failure, String>) {
        either.fold(SyncCombinationBasicFailure, SyncCombinationBasicSuccess)
    }
}
