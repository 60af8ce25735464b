package com.weltanix.pos.ui.fragment

// Lambda callback: shows the scan-code payment dialog; payCode is captured from the enclosing call.
internal class ShowScanPaymentAction(
    private val fragment: NormalPosFragment,
    private val payCode: String,
) : () -> Unit {
    override fun invoke() {
        // payCode is fixed at construction, so every invoke reuses the same code.
        fragment.scanPaymentDialog.showDialog(payCode, true)
    }
}
