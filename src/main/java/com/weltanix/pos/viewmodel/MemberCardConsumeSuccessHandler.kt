/*
 * Same flow as CashPaymentHandler for member-card payments: onSuccess gets the finish flag, then
 * paymentSuccess gets the promotion and flag.
 */
package com.weltanix.pos.viewmodel

class MemberCardConsumeSuccessHandler(
    private val onSuccess: (Boolean) -> Unit,
    private val viewModel: QuickPayViewModel
) : (com.weltanix.lib_data.remote.entity.ExecutePromotion, Boolean) -> Unit {
    override fun invoke(promotion: com.weltanix.lib_data.remote.entity.ExecutePromotion, finish: Boolean) {
        onSuccess(finish)
        viewModel.paymentSuccess(promotion, finish)
    }
}
