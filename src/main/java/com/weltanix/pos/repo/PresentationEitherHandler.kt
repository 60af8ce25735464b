/*
 * Routes a presentation fetch result: PresentationFailureHandler ignores failures, while
 * PresentationSuccessHandler persists a successful response.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.PresentationResp

internal object PresentationEitherHandler : (Either<Failure, PresentationResp>) -> Unit {
    override fun invoke(either: Either<Failure, PresentationResp>) {
        either.fold(
            PresentationFailureHandler,
            PresentationSuccessHandler
        )
    }
}
