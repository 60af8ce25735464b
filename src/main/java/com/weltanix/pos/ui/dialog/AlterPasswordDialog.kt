/*
 * Collects the old password, a new password and its confirmation, checks them locally and asks the
 * shared view model to change the password. The dialog must be opened through showDialog, which
 * stores the user's current login password for the old-password check. On confirm, checkInput
 * gates the view-model call. On success, the host activity is replaced by the login screen.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_core.model.user.UserModel
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogAlterPasswordBinding
import com.weltanix.pos.ui.LoginActivity
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.NormalMainViewModel

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 编辑密码弹窗
 */
class AlterPasswordDialog(
    val activity: Activity
) : BaseDialog(activity) {

    private lateinit var binding: DialogAlterPasswordBinding
    /**
     * Obtained from the host activity's provider, so it is the same NormalMainViewModel instance
     * other screens of that activity get.
     */
    private val normalMainViewModel: NormalMainViewModel = ViewModelProvider(
        context.asActivity()!!,
        ViewModelProvider.NewInstanceFactory()
    )[NormalMainViewModel::class.java]
    /**
     * Set only in showDialog and empty until then; because empty old input is rejected first, an
     * unset value makes every old-password check fail.
     */
    private var password = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAlterPasswordBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Both calls leave close, cancel or a successful change as the only ways out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView(binding)
    }

    private fun initView(binding: DialogAlterPasswordBinding) {
        // The lambda after alterPassword is the success callback: it toasts, starts LoginActivity,
        // finishes the host and dismisses this dialog.
        binding.tvConfirm.clicksFlow(lifecycleScope) {
            if (checkInput())
                normalMainViewModel.alterPassword(
                    binding.etOldPassword.value(),
                    binding.etNewPassword.value()
                ) {
                    ToastUtil.successToast("密码修改成功")
                    activity.startActivity(Intent(context, LoginActivity::class.java))
                    activity.finish()
                    dismiss()
                }
        }
        binding.ivClose.clicksFlow(lifecycleScope) { dismiss() }
        binding.tvCancel.clicksFlow(lifecycleScope) { dismiss() }
        // Stored on the binding so checkPassword and the hint choice in checkInput read the same
        // flag.
        binding.isShortAccount = normalMainViewModel.user.isShortAccount
    }

    /**
     * Checks stop at the first failure with a warning toast. The order is empty old, wrong old,
     * empty new, bad format, empty confirm, mismatch, so a blank form only reports the old
     * password.
     */
    private fun checkInput(): Boolean {
        if (binding.etOldPassword.value().isEmpty()) {
            ToastUtil.warningToast("请输入原密码")
            return false
        }
        if (binding.etOldPassword.value() != password) {
            ToastUtil.warningToast("原密码输入错误，请重新填写")
            return false
        }
        if (binding.etNewPassword.value().isEmpty()) {
            ToastUtil.warningToast("请输入新密码")
            return false
        }
        if (!checkPassword(binding.etNewPassword.value())) {
            if (binding.isShortAccount == "1")
                ToastUtil.warningToast(activity.getString(R.string.hint_short_alter_password))
            else ToastUtil.warningToast(activity.getString(R.string.hint_alter_password))
            return false
        }
        if (binding.etCheckPassword.value().isEmpty()) {
            ToastUtil.warningToast("请输入确认密码")
            return false
        }
        if (binding.etNewPassword.value() != binding.etCheckPassword.value()) {
            ToastUtil.warningToast("两次填写的密码不一致")
            return false
        }
        return true
    }

    /**
     * For flag "1" the new password must be 1 to 6 digits, e.g. "123456" passes, "1234567" and
     * "12a" fail. Other accounts accept anything, since emptiness is checked earlier.
     */
    private fun checkPassword(password: String): Boolean {
        return if (binding.isShortAccount == "1") {
            val pattern: Pattern = Pattern.compile("^[0-9]{1,6}$")
            val matcher: Matcher = pattern.matcher(password)
            matcher.matches()
        } else true
    }

    /**
     * show() runs first because the first show calls onCreate, which creates binding. The fields
     * are then cleared so a reopened dialog starts blank.
     */
    fun showDialog(user: UserModel) {
        this.show()
        binding.etOldPassword.setText("")
        binding.etCheckPassword.setText("")
        binding.etNewPassword.setText("")
        password = user.loginPassWord
    }
}
