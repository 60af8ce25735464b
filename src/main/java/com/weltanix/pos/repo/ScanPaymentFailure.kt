/*
 * Failure side of a scan payment, forwarding the failure straight to the caller's callback.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

internal class ScanPaymentFailure
(
    private val onFailure: (Failure) -> Unit,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onFailure.invoke(failure)
    }
}
