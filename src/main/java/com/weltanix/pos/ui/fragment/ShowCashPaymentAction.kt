package com.weltanix.pos.ui.fragment

// Lambda callback: shows the cash-payment dialog.
internal class ShowCashPaymentAction(private val fragment: NormalPosFragment) : () -> Unit {
    override fun invoke() {
        // The dialog is read from the fragment on each invoke, not at construction.
        fragment.cashPaymentDialog.showDialog(true)
    }
}
