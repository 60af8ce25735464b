/*
 * Passes a successful CustomerScanPaymentResp unchanged to onSuccess, as the success branch of
 * CustomerScanResultHandler.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.CustomerScanPaymentResp

internal class CustomerScanSuccessHandler(
    private val onSuccess: (CustomerScanPaymentResp) -> Unit,
) : (CustomerScanPaymentResp) -> Unit {
    override fun invoke(resp: CustomerScanPaymentResp) = onSuccess(resp)
}
