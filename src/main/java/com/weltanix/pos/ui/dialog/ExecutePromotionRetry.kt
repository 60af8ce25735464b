/*
 * Wraps a call to executePromotion on either the member payment dialog or the quick-pay dialog,
 * with a fixed success callback, so the same request can be rerun as a plain no-argument function.
 */
package com.weltanix.pos.ui.dialog

class ExecutePromotionRetry(
    private val dialog: MemberPaymentDialog,
    private val onSuccess: () -> Unit
): () -> Unit {

    override fun invoke() {
        dialog.executePromotion(onSuccess)
    }
}

internal class QuickPayExecutePromotionRetry(
    private val dialog: MemberQuickPayDialog,
    private val onSuccess: () -> Unit
) : () -> Unit {

    override fun invoke() {
        dialog.executePromotion(onSuccess)
    }
}
