/*
 * Asks the user to confirm a theme change. show(themeIndex, dismissBlock) stores the index and
 * cancel callback, then shows the dialog. Confirm dismisses and passes the stored index to block,
 * while cancel dismisses and runs dismissBlock.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogChangeThemeHintBinding

class ChangeThemeHintDialog(context: Context, val block: (Int) -> Unit) : BaseDialog(context) {
    private var dismissBlock: (() -> Unit)? = null
    private var themeIndex = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogChangeThemeHintBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView(binding)
    }

    private fun initView(binding: DialogChangeThemeHintBinding) {
        binding.tvCancel.clicksFlow(lifecycleScope) {
            dismiss()
            dismissBlock?.invoke()
        }
        binding.tvConfirm.clicksFlow(lifecycleScope) {
            dismiss()
            block(themeIndex)
        }
    }

    /**
     * Use this overload; a plain show() leaves themeIndex at its last value and dismissBlock
     * possibly null.
     */
    fun show(themeIndex: Int, dismissBlock: () -> Unit) {
        this.dismissBlock = dismissBlock
        this.themeIndex = themeIndex
        show()
    }
}
