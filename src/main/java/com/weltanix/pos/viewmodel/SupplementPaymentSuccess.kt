/*
 * Success callback for a supplementary payment: reports the result to onSuccess first, then passes
 * the promotion and the result to the order view model's paymentSuccess.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_data.remote.entity.ExecutePromotion

class SupplementPaymentSuccess(private val onSuccess: (Boolean) -> Unit, private val viewModel: OrderViewModel) :
    (ExecutePromotion, Boolean) -> Unit {

    override fun invoke(executePromotion: ExecutePromotion, result: Boolean) {
        onSuccess(result)
        viewModel.paymentSuccess(executePromotion, result)
    }

}
