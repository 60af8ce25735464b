/*
 * Success side of a scan payment query, passing the response to the caller's onSuccess callback.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.ScanPaymentResp

internal class ScanPaymentQuerySuccess
(
    private val onSuccess: (ScanPaymentResp) -> Unit,
) : (ScanPaymentResp) -> Unit {
    override fun invoke(resp: ScanPaymentResp) {
        onSuccess.invoke(resp)
    }
}
