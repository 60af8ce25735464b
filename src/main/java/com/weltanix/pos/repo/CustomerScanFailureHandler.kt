/*
 * Forwards a customer-scan payment Failure unchanged to the onFailure callback.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

internal class CustomerScanFailureHandler(
    private val onFailure: (Failure) -> Unit,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) = onFailure(failure)
}
