/*
 * Folds a scan payment result into the caller's callbacks; unlike the query variant, neither side
 * logs, and each only forwards its value.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.ScanPaymentResp

internal class ScanPaymentResult
(
    private val onFailure: (Failure) -> Unit,
    private val onSuccess: (ScanPaymentResp) -> Unit,
) : (Either<Failure, ScanPaymentResp>) -> Unit {
    override fun invoke(either: Either<Failure, ScanPaymentResp>) {
        either.fold(
            ScanPaymentFailure(onFailure),
            ScanPaymentSuccess(onSuccess)
        )
    }
}
