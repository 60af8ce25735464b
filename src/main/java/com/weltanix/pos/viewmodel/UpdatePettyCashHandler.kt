/*
 * Routes an Either result: Left goes to UpdatePettyCashFailureHandler and Right to
 * UpdatePettyCashSuccessHandler, each given its optional callback, which may be null.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure

class UpdatePettyCashHandler(
    private val onFailure: ((Failure) -> Unit)?,
    private val onSuccess: ((BaseResp) -> Unit)?
) : (Either<Failure, BaseResp>) -> Unit {

    override fun invoke(either: Either<Failure, BaseResp>) {
        either.fold(
            UpdatePettyCashFailureHandler(onFailure),
            UpdatePettyCashSuccessHandler(onSuccess)
        )
    }
}
