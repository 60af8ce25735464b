package com.weltanix.pos.viewmodel

/**
 * The scan-payment success callback. Forwards to the caller-supplied
 * [onSuccess] callback and then creates a new order via
 * [OrderViewModel.onCreateOrder]. Captures the [OrderViewModel] for
 * that follow-up call.
 *
 * Used by [OrderViewModel.scanPaymentSuccess].
 */
internal class OrderViewModelScanPaymentSuccess(
    private val onSuccess: () -> Unit,
    private val viewModel: OrderViewModel
) : () -> Unit {
    override fun invoke() {
        // The caller's callback always runs before onCreateOrder is called.
        onSuccess()
        viewModel.onCreateOrder()
    }
}
