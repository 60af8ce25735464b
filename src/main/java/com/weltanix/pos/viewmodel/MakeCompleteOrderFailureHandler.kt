/*
 * Shows the failure message as a warning toast, not an error toast, when it is non-null, then
 * always runs the failure callback.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure
import com.weltanix.pos.util.ToastUtil

internal class MakeCompleteOrderFailureHandler(
    private val onFailure: () -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        failure.message?.let { message -> ToastUtil.warningToast(message) }
        onFailure.invoke()
    }
}
