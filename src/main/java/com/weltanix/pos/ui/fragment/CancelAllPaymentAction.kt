package com.weltanix.pos.ui.fragment

// Lambda callback: cancels all payments on the current order, then clears the member selection.
internal class CancelAllPaymentAction(private val fragment: NormalPosFragment) : () -> Unit {
    override fun invoke() {
        // executeType is set to 1 before cancelling starts. The member selection is cleared only
        // in the cancel completion callback.
        fragment.orderViewModel.currentOrder.executeType = 1
        fragment.orderViewModel.cancelAllPayment(false) { fragment.orderViewModel.updateSelectMemberCardInfo(null) }
    }
}
