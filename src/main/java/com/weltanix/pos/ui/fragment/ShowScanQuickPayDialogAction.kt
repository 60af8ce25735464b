/*
 * Wraps opening the scan quick-pay dialog as a no-argument function.
 */
package com.weltanix.pos.ui.fragment

class ShowScanQuickPayDialogAction(private val fragment : QuickPaymentFragment) : () -> Unit {
    override fun invoke() {
        fragment.scanQuickPayDialog.showDialog()
    }
}
