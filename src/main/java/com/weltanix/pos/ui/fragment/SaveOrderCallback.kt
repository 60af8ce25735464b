/*
 * Runs after an order is saved, then either executes promotions or finishes at once; the message
 * argument is ignored.
 */
package com.weltanix.pos.ui.fragment

class SaveOrderCallback(
    private val isExecutePromotion :Boolean,
    private val fragment : QuickPaymentFragment,
    private val onSuccess : () -> Unit)
    : (String) -> Unit {
    override fun invoke(message: String) {
        if (isExecutePromotion) {
            // On this path the loading dialog is dismissed only from within one of these two
            // callbacks.
            fragment.quickPayViewModel.executePromotion(
                SaveOrderSuccessCallback(fragment, onSuccess),
                SaveOrderPromotionCallback(fragment, onSuccess)
            )
        } else {
            fragment.loadingDialog.dismiss()
            onSuccess.invoke()
        }
    }
}
