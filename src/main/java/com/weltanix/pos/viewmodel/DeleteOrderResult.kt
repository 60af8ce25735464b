/*
 * Splits an order deletion result: failures go to DeleteOrderFailure, and a success runs the
 * optional onSuccess callback through DeleteOrderSuccess.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure

internal class DeleteOrderResult(private val onSuccess: (() -> Unit)?) : (Either<Failure, String>) -> Unit {
    override fun invoke(either: Either<Failure, String>) {
        either.fold(
            DeleteOrderFailure,
            DeleteOrderSuccess(onSuccess)
        )
    }

}
