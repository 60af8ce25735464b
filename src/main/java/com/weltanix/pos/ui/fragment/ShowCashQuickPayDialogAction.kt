/*
 * Wraps opening the fragment's cash quick-pay dialog as a no-argument function.
 */
package com.weltanix.pos.ui.fragment

class ShowCashQuickPayDialogAction(private val fragment : QuickPaymentFragment) : () -> Unit {
    override fun invoke() {
        fragment.cashQuickPayDialog.showDialog()
    }
}
