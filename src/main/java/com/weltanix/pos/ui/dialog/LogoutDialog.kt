/*
 * Asks the user to confirm log-out, and back or outside touches cannot dismiss it. The close and
 * cancel buttons only dismiss it, while confirm logs the action, opens LoginActivity and finishes
 * the host activity.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogLogoutBinding
import com.weltanix.pos.ui.LoginActivity

class LogoutDialog(val activity: Activity) : BaseDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogLogoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        initView(binding)
    }

    private fun initView(binding: DialogLogoutBinding) {
        // 关闭、取消按钮，关闭弹窗
        binding.ivClose.clicksFlow(lifecycleScope) {
            dismiss()
        }
        binding.tvCancel.clicksFlow(lifecycleScope) {
            dismiss()
        }
        // 确认按钮，跳转登录页面
        binding.tvConfirm.clicksFlow(lifecycleScope) {
            PosLogger.log("login", "点击【退出登录】")
            // Dismissing before finish keeps the dialog window from outliving the activity that
            // hosts it.
            dismiss()
            val intent = Intent(context, LoginActivity::class.java)
            activity.startActivity(intent)
            // Finishing the host removes it from the back stack, so pressing back on the login
            // page does not return to it.
            activity.finish()
        }
    }
}
