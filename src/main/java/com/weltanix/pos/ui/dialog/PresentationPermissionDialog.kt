/*
 * Shows a confirmation dialog that runs the supplied block only when the confirm button is
 * pressed; the cancel button just closes it. Touches outside the dialog and the back key are
 * disabled, so one of the two buttons must be used.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogPresentationPermissionBinding

//权限确认弹窗，确认后执行 block
class PresentationPermissionDialog(activity: Activity, private val block: () -> Unit) :
    BaseDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogPresentationPermissionBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView(binding)
    }

    private fun initView(binding: DialogPresentationPermissionBinding) {
        binding.tvCancel.clicksFlow(lifecycleScope) { dismiss() }
        binding.tvConfirm.clicksFlow(lifecycleScope) {
            // The dialog closes before the block runs, so whatever the block opens appears without
            // this dialog behind it.
            dismiss()
            block.invoke()
        }
    }
}
