/*
 * Routes a side dish sync result: failures are ignored, and a success string goes to
 * SideDishUpdateTimeHandler.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure

internal object SideDishEitherHandler : (Either<Failure, String>) -> Unit {
    override fun invoke(either: Either<Failure, String>) {
        either.fold(
            SideDishFailureHandler,
            SideDishUpdateTimeHandler
        )
    }
}
