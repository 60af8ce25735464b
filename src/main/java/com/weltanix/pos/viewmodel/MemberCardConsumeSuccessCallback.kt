/*
 * Handles a successful member-card consume by notifying the caller and then the view model.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_data.remote.entity.ExecutePromotion

class MemberCardConsumeSuccessCallback(
    private val onSuccess: (Boolean) -> Unit,
    private val viewModel: OrderViewModel
) : (ExecutePromotion, Boolean) -> Unit {
    override fun invoke(promotion: ExecutePromotion, isPureMemberCardPayment: Boolean) {
        // The caller's onSuccess runs before the view model records the payment.
        onSuccess(isPureMemberCardPayment)
        viewModel.paymentSuccess(promotion, isPureMemberCardPayment)
    }
}
