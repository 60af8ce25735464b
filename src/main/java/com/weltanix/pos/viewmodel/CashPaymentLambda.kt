/*
 * Relays a payment outcome first to the caller's callback, then to the view model with its
 * promotion.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_data.remote.entity.ExecutePromotion

internal class CashPaymentLambda(
  private val onSuccess: (Boolean) -> Unit,
  private val viewModel: OrderViewModel,
) : (ExecutePromotion, Boolean) -> Unit {
  override fun invoke(
    executePromotion: ExecutePromotion,
    success: Boolean,
  ) {
    // The callback sees the flag before the view model's payment handling runs.
    onSuccess.invoke(success)
    viewModel.paymentSuccess(executePromotion, success)
  }
}
