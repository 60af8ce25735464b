/*
 * Turns an Either result of a give-goods promotion call into callbacks. A failure shows an error
 * toast only when it carries a message, then calls the argument-less onFailure. A success passes
 * the ExecutePromotion to onSuccess.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.pos.util.ToastUtil

internal class GiveGoodsCallback(private val onFailure: () -> Unit, private val onSuccess: (executePromotion: ExecutePromotion) -> Unit) : (Either<Failure, ExecutePromotion>) -> Unit {

    override fun invoke(result: Either<Failure, ExecutePromotion>) {
        result.fold({ failure ->
            failure.message?.let { errMsg -> ToastUtil.errorToast(errMsg) }
            onFailure.invoke()
        }) { executePromotion ->
            onSuccess.invoke(executePromotion)
            executePromotion
        }
    }
}
