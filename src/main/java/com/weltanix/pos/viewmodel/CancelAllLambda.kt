/*
 * Starts a new order on the view model each time it is invoked.
 */
package com.weltanix.pos.viewmodel

internal class CancelAllLambda(
  private val viewModel: OrderViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.onCreateOrder()
  }
}
