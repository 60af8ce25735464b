/*
 * Shows the failure message as an error toast, then calls onFailure.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure
import com.weltanix.pos.util.ToastUtil

internal class ThirdCouponVerifyFailureHandler(
    private val onFailure: () -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        // No message means no toast; onFailure still runs.
        failure.message?.let { ToastUtil.errorToast(it) }
        onFailure.invoke()
    }
}
