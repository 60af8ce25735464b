/*
 * Copies a Boolean into the print-invoice checkbox's checked state.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.pos.databinding.LayoutNormalMainRightPayBinding

class PrintInvoiceCheckHandler(private val binding: LayoutNormalMainRightPayBinding) :
    (Boolean) -> Unit {
    override fun invoke(isCheck: Boolean) {
        binding.cbPrintInvoice.isChecked = isCheck
    }
}
