package com.weltanix.pos.ui.dialog

internal class ExecutePromotionRetry(
    private val dialog: MemberQuickPayDialog,
    private val onSuccess: () -> Unit
) : () -> Unit {

    /**
     * Runs executePromotion again with the same onSuccess callback, so a retry ends the same way
     * as the first call.
     */
    override fun invoke() {
        dialog.executePromotion(onSuccess)
    }
}
