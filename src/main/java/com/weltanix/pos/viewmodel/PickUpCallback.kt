/*
 * Dispatches a pick-up Either result, sending a Failure to PickUpFailure and a BaseResp to
 * PickUpSuccess.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure

class PickUpCallback(
    val onSuccess: (BaseResp) -> Unit,
    val onFailure: () -> Unit
) : (Either<Failure, BaseResp>) -> Unit {

    override fun invoke(either: Either<Failure, BaseResp>) {
        // onSuccess is also handed to the failure handler, because one failure code is forwarded
        // as a result.
        either.fold(
            PickUpFailure(onSuccess, onFailure),
            PickUpSuccess(onSuccess)
        )
    }
}
