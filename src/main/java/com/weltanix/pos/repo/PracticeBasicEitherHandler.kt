/*
 * Clears the repository's syncPracticeIng flag whatever the result, then folds it. Failures go to
 * a no-op handler, and success strings go to PracticeUpdateTimeHandler.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure

internal class PracticeBasicEitherHandler(
    private val repository: SyncBasicDataRepository
) : (Either<Failure, String>) -> Unit {
    override fun invoke(either: Either<Failure, String>) {
        repository.syncPracticeIng = false
        either.fold(
            PracticeBasicFailureHandler,
            PracticeUpdateTimeHandler
        )
    }
}
