/*
 * Collects an account and password through an on-screen LoginPadView keypad and asks
 * NormalMainViewModel whether that account grants a given permission code. Open it with
 * showDialog, which stores the permission code and success callback, fills the explanation and
 * focuses the account field. Keypad keys edit whichever field has focus, through two mirrored
 * strings that are written back into the EditTexts. Enter runs checkLogin, which queries the view
 * model and, on success, runs the callback and dismisses; dismiss clears both strings so the next
 * showing starts empty.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.addString
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.deleteLast
import com.weltanix.lib_core.usecase.store.QueryTempAccountParams
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogTempAuthBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.LoginPadView
import com.weltanix.pos.viewmodel.NormalMainViewModel

class TempAuthAccountDialog(val activity: Activity) : BaseDialog(activity) {

    private lateinit var binding: DialogTempAuthBinding
    /**
     * Taken from the host activity's ViewModelStore, so every user of NormalMainViewModel in that
     * activity shares this instance.
     */
    private val normalMainViewModel = ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory()).get(NormalMainViewModel::class.java)

    /**
     * Stays empty until showDialog sets it; sent with the credentials in each query.
     */
    private var permissionCode: String = ""

    /**
     * Plain strings mirroring the fields: keypad edits rebuild them and copy them back, while
     * checkLogin reads the EditTexts instead.
     */
    var loginAccountLiveData = ""

    var loginPassWordLiveData = ""

    /**
     * Runs only after a successful authorization, just before the dialog closes.
     */
    var block: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTempAuthBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.lifecycleOwner = this
        binding.ivClose.clicksFlow(lifecycleScope) {
            dismiss()
        }
        binding.etLoginSinPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        // Checked shows the password as plain text; unchecked masks it again.
        binding.ivPassword.setOnCheckedChangeListener { compoundButton, b ->
            if (binding.ivPassword.isChecked) {
                binding.etLoginSinPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etLoginSinPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // 切换后将EditText光标置于末尾
            binding.etLoginSinPassword.setSelection(binding.etLoginSinPassword.length())
        }
        binding.npv.onInputListener = object : LoginPadView.OnInputListener {

            // A key goes only to the focused field; with neither field focused, the input is
            // ignored.
            override fun onChanged(isBack: Boolean, input: String) {
                if (binding.etLoginSinAccount.isFocused) {
                    onInputAccount(isBack, input)
                } else if (binding.etLoginSinPassword.isFocused) {
                    onInputPassWord(isBack, input)
                }
            }

            override fun enter() {
                checkLogin()
            }

            override fun clear() {
                if (binding.etLoginSinAccount.isFocused) {
                    clearAccount()
                } else if (binding.etLoginSinPassword.isFocused) {
                    clearPassWord()
                }
            }

        }

    }

    /**
     * After setText, setSelection puts the caret after the last character so the field shows the
     * end of its text.
     */
    fun onInputPassWord(isBack: Boolean, input: String) {
        loginPassWordLiveData = if (isBack) {
            loginPassWordLiveData.deleteLast()
        } else {
            loginPassWordLiveData.addString(input)
        }
        binding.etLoginSinPassword.setText(loginPassWordLiveData)
        binding.etLoginSinPassword.setSelection(loginPassWordLiveData.length)
    }

    private fun onInputAccount(isBack: Boolean, input: String) {
        loginAccountLiveData = if (isBack) {
            loginAccountLiveData.deleteLast()
        } else {
            loginAccountLiveData.addString(input)
        }
        binding.etLoginSinAccount.setText(loginAccountLiveData)
        binding.etLoginSinAccount.setSelection(loginAccountLiveData.length)
    }

    fun clearAccount() {
        loginAccountLiveData = ""
        binding.etLoginSinAccount.setText(loginAccountLiveData)
        binding.etLoginSinAccount.setSelection(loginAccountLiveData.length)
    }

    fun clearPassWord() {
        loginPassWordLiveData = ""
        binding.etLoginSinPassword.setText(loginPassWordLiveData)
        binding.etLoginSinPassword.setSelection(loginPassWordLiveData.length)
    }

    private fun checkLogin() {
        // Reads the EditText contents, so the check uses whatever the fields show, not the
        // mirrored strings.
        val account = binding.etLoginSinAccount.text.toString()
        val passWord = binding.etLoginSinPassword.text.toString()
        if (account.isEmpty()) {
            ToastUtil.warningToast("请输入登录账号")
            return
        }
        if (passWord.isEmpty()) {
            ToastUtil.warningToast("请输入登录密码")
            return
        }
        // The loading dialog is shown first, and both callbacks below dismiss it, so it closes on
        // failure as well as on success.
        loadingDialog.showDialog("查询中...")
        // The first callback gets an error message to toast; the second gets the query result.
        normalMainViewModel.queryTempAccountAuth(QueryTempAccountParams(account, passWord, permissionCode),{
            ToastUtil.warningToast(it)
            loadingDialog.dismiss()
        } ,{
            loadingDialog.dismiss()
            // Only hasRight == 1 grants access; any other value shows the result's message and
            // leaves the dialog open for another try.
            if (it.hasRight == 1) {
                ToastUtil.successToast("授权成功")
                block?.invoke()
                dismiss()
            } else {
                ToastUtil.warningToast(it.message)
            }

        })
    }

    /**
     * Clearing after super.dismiss means showDialog restores empty fields next time; the close
     * icon and a successful check both end here.
     */
    override fun dismiss() {
        super.dismiss()
        loginAccountLiveData = ""
        loginPassWordLiveData = ""
    }

    fun showDialog(permissionCode: String, btnName: String, block: (() -> Unit)? = null) {
        // The first show() triggers onCreate, which sets the lateinit binding; the binding lines
        // below must come after this call.
        super.show()
        this.permissionCode = permissionCode
        this.block = block
        // btnName is formatted into the temp_auth_explain string resource.
        binding.tvExplain.text = context.getString(R.string.temp_auth_explain, btnName)
        binding.etLoginSinAccount.setText(loginAccountLiveData)
        binding.etLoginSinPassword.setText(loginPassWordLiveData)
        binding.etLoginSinAccount.requestFocus()

    }

}
