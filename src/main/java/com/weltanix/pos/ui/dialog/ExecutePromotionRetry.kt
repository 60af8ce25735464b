package com.weltanix.pos.ui.dialog

class ExecutePromotionRetry(
    private val dialog: MemberPaymentDialog,
    private val onSuccess: () -> Unit
): () -> Unit {

    /**
     * Reruns promotion execution, passing the same success callback on every retry.
     */
    override fun invoke() {
        dialog.executePromotion(onSuccess)
    }
}
