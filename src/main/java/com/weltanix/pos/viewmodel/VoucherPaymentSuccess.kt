/*
 * Success callback for voucher payments that carry several promotions: calls onSuccess with the
 * result first, then passes the whole promotion list and the result to the order view model's
 * paymentSuccess.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_data.remote.entity.ExecutePromotion

class VoucherPaymentSuccess(private val onSuccess: (Boolean) -> Unit, private val viewModel: OrderViewModel) :
    (List<ExecutePromotion>, Boolean) -> Unit {

    override fun invoke(executePromotion: List<ExecutePromotion>, result: Boolean) {
        onSuccess(result)
        viewModel.paymentSuccess(executePromotion, result)
    }

}
