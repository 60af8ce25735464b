/*
 * Folds the first hotfix-order request result into its failure or success handler. Both handlers
 * call the same onSuccess, so the caller continues whatever the outcome.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure

class HotfixOrderFirstResultHandler(
    private val onSuccess: () -> Unit
) : (Either<Failure, BaseResp>) -> Unit {
    override fun invoke(either: Either<Failure, BaseResp>) {
        either.fold(
            HotfixOrderFirstFailureHandler(onSuccess),
            HotfixOrderFirstSuccessHandler(onSuccess)
        )
    }
}
