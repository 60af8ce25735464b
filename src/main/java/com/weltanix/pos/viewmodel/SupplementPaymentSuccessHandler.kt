/*
 * On supplementary payment success, the caller's callback receives the create-order flag first.
 * Then the view model's paymentSuccess receives the promotion response together with that flag.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_data.remote.entity.ExecutePromotion

internal class SupplementPaymentSuccessHandler(
    val onSuccess: (Boolean) -> Unit,
    val viewModel: QuickPayViewModel
) : (ExecutePromotion, Boolean) -> Unit {
    override fun invoke(response: ExecutePromotion, isCreateOrder: Boolean) {
        onSuccess(isCreateOrder)
        viewModel.paymentSuccess(response, isCreateOrder)
    }
}
