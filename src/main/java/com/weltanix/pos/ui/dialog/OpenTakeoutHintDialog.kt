/*
 * A confirmation dialog that cannot be cancelled: cancel only dismisses it, while confirm
 * dismisses it and then runs block. Both buttons are wired through clicksFlow in the dialog's
 * lifecycleScope. Touches outside the dialog and back presses are ignored, so the user has to
 * press one of the two buttons.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogOpenTakeoutHintBinding

class OpenTakeoutHintDialog(context: Context, val type: Int, val block: () -> Unit) :
    BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogOpenTakeoutHintBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView(binding)
    }

    private fun initView(binding: DialogOpenTakeoutHintBinding) {
        binding.tvCancel.clicksFlow(lifecycleScope) {
            dismiss()
        }
        binding.tvConfirm.clicksFlow(lifecycleScope) {
            // Dismissal is requested before block runs, so anything block opens appears after this
            // dialog has been told to close.
            dismiss()
            block.invoke()
        }
    }

}
