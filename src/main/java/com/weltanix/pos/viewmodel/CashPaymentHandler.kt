/*
 * Forwards a completed cash payment: onSuccess gets the finish flag first, then the view model's
 * paymentSuccess receives the promotion and flag.
 */
package com.weltanix.pos.viewmodel

class CashPaymentHandler(
    private val onSuccess: (Boolean) -> Unit,
    private val viewModel: QuickPayViewModel
) : (com.weltanix.lib_data.remote.entity.ExecutePromotion, Boolean) -> Unit {
    override fun invoke(promotion: com.weltanix.lib_data.remote.entity.ExecutePromotion, finish: Boolean) {
        onSuccess(finish)
        viewModel.paymentSuccess(promotion, finish)
    }
}
