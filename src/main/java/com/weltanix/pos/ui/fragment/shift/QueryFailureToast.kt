package com.weltanix.pos.ui.fragment.shift

import com.weltanix.lib_base.util.Failure
import com.weltanix.pos.util.ToastUtil

internal object QueryFailureToast : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        // A failure with a null message is dropped and no toast appears.
        it.message?.run {
            ToastUtil.errorToast(this)
        }
    }
}
