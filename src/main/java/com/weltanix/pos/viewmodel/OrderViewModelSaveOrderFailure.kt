package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

/**
 * The [OrderViewModel.saveOrder] failure callback. Notifies the optional
 * [onSuccess] callback with the literal string `"failure"` so callers
 * can detect the failure case.
 */
internal class OrderViewModelSaveOrderFailure(
    private val onSuccess: ((String) -> Unit)?
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        // A failure arrives through the success callback, so callers must compare against this
        // exact string.
        onSuccess?.invoke("failure")
    }
}
