package com.weltanix.pos.ui.fragment

// Lambda callback: shows the member-card payment dialog.
internal class ShowMemberPaymentAction(private val fragment: NormalPosFragment) : () -> Unit {
    override fun invoke() {
        // Member card info is read when invoked, not when the action is built.
        fragment.memberPaymentDialog.showDialog(fragment.orderViewModel.memberCardInfo.value, true)
    }
}
