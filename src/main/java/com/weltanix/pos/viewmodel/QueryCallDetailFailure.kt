/*
 * Shows the failure message as an error toast when one is present, then returns the failure
 * unchanged.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure
import com.weltanix.pos.util.ToastUtil

object QueryCallDetailFailure : (Failure) -> Failure {

    override fun invoke(failure: Failure): Failure {
        failure.message?.let { ToastUtil.errorToast(it) }
        return failure
    }
}
