/*
 * Folds an order-deletion result: failures go to DeleteOrderFailureHandler and are dropped, while
 * a success runs the optional onSuccess.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure

class DeleteOrderHandler(
    private val onSuccess: (() -> Unit)?
) : Function1<Either<Failure, String>, Unit> {
    override fun invoke(either: Either<Failure, String>) {
        either.fold(DeleteOrderFailureHandler, DeleteOrderSuccessHandler(onSuccess))
    }
}
