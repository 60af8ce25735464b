/*
 * Locks the screen until the operator re-enters their password. showDialog stores the user's
 * loginPassWord and shows their names, and the confirm button compares the typed text with it.
 * dismiss clears the field and masks it again, so the next lock starts empty. Back and outside
 * touches are disabled, so a matching password is the only way to close the dialog.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_core.model.user.UserModel
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogLockScreenBinding
import com.weltanix.pos.util.ToastUtil

/**
 * 输入明文密码，点击确认
 *
 */
class LockScreenDialog(val activity: Activity) : BaseDialog(activity) {

    private lateinit var binding: DialogLockScreenBinding

    /**
     * Empty until showDialog sets it, and compared with the typed text on confirm.
     */
    var password = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLockScreenBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        initView(binding)
    }

    private fun initView(binding: DialogLockScreenBinding) {
        binding.ivPassword.setOnCheckedChangeListener { buttonView, isChecked ->
            if (binding.ivPassword.isChecked) {
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // 光标置为最后一个字符
            binding.etPassword.setSelection(binding.etPassword.length())
        }

        binding.tvConfirm.clicksFlow(lifecycleScope) {
            // An empty field is ignored without the error toast.
            if (binding.etPassword.value().isEmpty()) return@clicksFlow
            if (password != binding.etPassword.value()) {
                ToastUtil.errorToast("密码输入错误")
                return@clicksFlow
            }
            dismiss()
        }
    }

    /**
     * 查看当前是哪个操作员锁定屏幕
     *
     */
    fun showDialog(user: UserModel) {
        // show() runs onCreate the first time, so binding exists before the labels are set.
        show()
        binding.tvName.text = user.userName
        binding.tvAccount.text = user.loginUserName
        password = user.loginPassWord
    }

    override fun dismiss() {
        super.dismiss()
        binding.etPassword.setText(null)
        binding.ivPassword.isChecked = false
    }
}
