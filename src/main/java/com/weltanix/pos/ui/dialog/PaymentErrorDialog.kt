/*
 * Shows a payment failure title and message with a single confirm button that closes the dialog
 * and then runs the optional block.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogPaymentErrorBinding

class PaymentErrorDialog(context: Context, val block: (() -> Unit)? = null) :
    BaseDialog(context) {

    /**
     * Inflated at construction, so the views exist before onCreate attaches them.
     */
    private val binding = DialogPaymentErrorBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Closes first, then runs block only if one was given.
        binding.tvConfirm.clicksFlow(lifecycleScope) {
            dismissDialog()
            block?.invoke()
        }
    }

    fun showDialog(title: String = "支付失败", message: String) {
        super.show()
        binding.run {
            tvTitle.text = title
            tvMessage.text = message
        }
    }

    fun dismissDialog() {
        super.dismiss()
    }

}
