/*
 * Takes a text result, ignores its message, dismisses the loading dialog and then calls onSuccess.
 */
package com.weltanix.pos.ui.fragment

class SaveOrderSuccessCallback(
    private val fragment : QuickPaymentFragment,
    private val onSuccess : () -> Unit) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.loadingDialog.dismiss()
        onSuccess.invoke()
    }
}
