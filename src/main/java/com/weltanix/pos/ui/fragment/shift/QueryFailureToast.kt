/*
 * Shows a failed query's message as an error toast; when the failure has no message, nothing is
 * shown.
 */
package com.weltanix.pos.ui.fragment.shift

import com.weltanix.lib_base.util.Failure
import com.weltanix.pos.util.ToastUtil

internal object QueryFailureToast : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        failure.message?.run {
            ToastUtil.errorToast(this)
        }
    }
}
