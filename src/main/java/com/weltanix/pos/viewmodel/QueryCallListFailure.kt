/*
 * Shows the failure message as an error toast if there is one, then calls onFailure in either
 * case.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure
import com.weltanix.pos.util.ToastUtil

class QueryCallListFailure(val onFailure: () -> Unit) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        failure.message?.let { ToastUtil.errorToast(it) }
        onFailure()
    }
}
