/*
 * Splits the Either result of a customer-scan payment: a Failure reaches onFailure through
 * CustomerScanFailureHandler, and a response reaches onSuccess through CustomerScanSuccessHandler.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.CustomerScanPaymentResp

internal class CustomerScanResultHandler(
    private val onFailure: (Failure) -> Unit,
    private val onSuccess: (CustomerScanPaymentResp) -> Unit,
) : (Either<Failure, CustomerScanPaymentResp>) -> Unit {
    override fun invoke(result: Either<Failure, CustomerScanPaymentResp>) {
        // Exactly one of the two callbacks runs for each result.
        result.fold(CustomerScanFailureHandler(onFailure), CustomerScanSuccessHandler(onSuccess))
    }
}
