/*
 * Shows a failure's message as an error toast; a null message shows nothing.
 */
package com.weltanix.pos.ui.fragment.shift

import com.weltanix.lib_base.util.Failure
import com.weltanix.pos.util.ToastUtil

internal object ShiftFailureToast : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        failure.message?.let { msg ->
            ToastUtil.errorToast(msg)
        }
    }
}
