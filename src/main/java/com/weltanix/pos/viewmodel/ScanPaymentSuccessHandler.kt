/*
 * Runs the caller's success callback first, then has the view model create the order.
 */
package com.weltanix.pos.viewmodel

internal class ScanPaymentSuccessHandler(
    val onSuccess: () -> Unit,
    val viewModel: QuickPayViewModel
) : () -> Unit {
    override fun invoke() {
        onSuccess()
        viewModel.onCreateOrder()
    }
}
