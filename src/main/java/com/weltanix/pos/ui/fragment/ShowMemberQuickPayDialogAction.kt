/*
 * Opens the member quick-pay dialog with no card info when invoked.
 */
package com.weltanix.pos.ui.fragment

class ShowMemberQuickPayDialogAction(private val fragment : QuickPaymentFragment) : () -> Unit {
    override fun invoke() {
        fragment.memberQuickPayDialog.showDialog()
    }
}
