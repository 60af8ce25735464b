/*
 * Routes an Either result through fold, sending the Failure side to
 * MakeCompleteOrderFailureHandler built with onFailure and the BaseResp side to
 * MakeCompleteOrderSuccessHandler built with onSuccess.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure

class MakeCompleteOrderCallback(
    val onFailure: () -> Unit,
    val onSuccess: (BaseResp) -> Unit
) : (Either<Failure, BaseResp>) -> Unit {

    override fun invoke(either: Either<Failure, BaseResp>) {
        either.fold(
            MakeCompleteOrderFailureHandler(onFailure),
            MakeCompleteOrderSuccessHandler(onSuccess)
        )
    }
}
