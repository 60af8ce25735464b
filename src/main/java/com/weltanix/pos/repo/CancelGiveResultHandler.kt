/*
 * Folds the give-payment cancellation result. Failures are dropped, and on success the paid amount
 * is passed to onSuccess.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import java.math.BigDecimal

internal class CancelGiveResultHandler(private val onSuccess: (BigDecimal) -> Unit) : (Either<Failure, BigDecimal>) -> Unit {
    override fun invoke(either: Either<Failure, BigDecimal>) {
        either.fold(
            CancelGiveFailureHandler,
            CancelGiveSuccessHandler(onSuccess)
        )
    }
}
