/*
 * Toasts the failure message as an error when it is non-null, then runs the failure callback in
 * either case.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure
import com.weltanix.pos.util.ToastUtil

internal class CallNumberFailureHandler(
    private val onFailure: () -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        failure.message?.let { message -> ToastUtil.errorToast(message) }
        onFailure.invoke()
    }
}
