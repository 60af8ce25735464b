package com.weltanix.pos.ui.fragment

// Lambda callback: shows the supplementary payment dialog.
internal class ShowSupplementPaymentAction(private val fragment: NormalPosFragment) : () -> Unit {
    override fun invoke() {
        // The dialog is read from the fragment on each invoke, not at construction.
        fragment.supplementPaymentDialog.showDialog(true)
    }
}
