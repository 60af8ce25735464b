/*
 * Asks the user to confirm leaving the app. Back and outside touches cannot close it. Cancel only
 * dismisses, while confirm logs the click and finishes the activity passed in.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogExitAppBinding

/**
 * @description 退出系统确认弹窗
 */
class ExitAppDialog(val activity: Activity) :
    BaseDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated on each onCreate and handed to initView instead of being kept as a field.
        val binding = DialogExitAppBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView(binding)
    }

    private fun initView(binding: DialogExitAppBinding) = binding.run {
        tvCancel.clicksFlow(lifecycleScope) {
            dismiss()
        }
        tvConfirm.clicksFlow(lifecycleScope) {
            // The click is logged before the dialog closes and the activity finishes.
            PosLogger.log("login", "点击【退出系统】")
            // Confirm dismisses this dialog, then finishes the host activity.
            dismiss()
            activity.finish()
        }
    }
}
