/*
 * Drives the POS login screen: the device is first registered against a store code, typed or
 * scanned, and then the user signs in with account and password. Input comes from the system
 * keyboard or from the on-screen LoginPadView, depending on a saved preference. The pad's keys go
 * to whichever field has focus. The LoginViewModel does the registration and login work and
 * reports back through LiveData, which moves focus, shows the loading and store-disabled dialogs,
 * and applies the branded background. A successful login opens one of two main screens depending
 * on the saved meal mode, then closes this screen.
 */
package com.weltanix.pos.ui

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.model.DeviceOemSetting
import com.weltanix.lib_data.remote.entity.StoreModel
import com.weltanix.pos.R
import com.weltanix.pos.databinding.ActivityLoginBinding
import com.weltanix.pos.debug.DevSettingActivity
import com.weltanix.pos.enums.PosMealMode
import com.weltanix.pos.ui.activity.ScanActivity
import com.weltanix.pos.ui.dialog.CommonHintDialog
import com.weltanix.pos.util.AppUtil
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.SoftInputUtil
import com.weltanix.pos.view.LoginPadView
import com.weltanix.pos.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.system.exitProcess

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>(){

    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * The lambda runs the base back-press handling, so when the dialog invokes it the screen
     * closes as a normal back press would.
     */
    private val commonHintDialog by lazy {
        CommonHintDialog(this) {
            super.onBackPressed()
        }
    }

    override fun initView() {
        // Only in debug builds, tapping either label leaves login for the developer settings
        // screen and finishes this one.
        if (AppUtil.isDebug){
            binding.tvLogin.clicksFlow(lifecycleScope){
                startActivity(Intent(this,DevSettingActivity::class.java))
                finish()
            }
            binding.tvRegister.clicksFlow(lifecycleScope) {
                startActivity(Intent(this,DevSettingActivity::class.java))
                finish()
            }
        }



        binding.tvVersionName.text = getString(
            R.string.login_version_name,
            "1.2.1.21"
        )
        binding.tvDevice.text = getString(R.string.version_code, "1298")
        binding.viewModel = loginViewModel

        // The saved preference sets both the checkbox and the input mode at start, and each toggle
        // writes it back so the choice survives restarts.
        binding.cbKeyboard.isChecked = MMKVUtil.enableLoginKeyBoard
        enableKeyboard(MMKVUtil.enableLoginKeyBoard)
        binding.cbKeyboard.setOnCheckedChangeListener { buttonView, enable ->
            MMKVUtil.enableLoginKeyBoard = enable
            enableKeyboard(enable)
        }

        binding.etLoginSinPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.ivPassword.setOnCheckedChangeListener { _, _ ->
            if (binding.ivPassword.isChecked){
                binding.etLoginSinPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }else{
                binding.etLoginSinPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation method can move the caret, so it is put back at the end
            // of the text.
            binding.etLoginSinPassword.setSelection(binding.etLoginSinPassword.length())
        }

        //虚拟键盘输入回调
        binding.loginPadView.onInputListener = object : LoginPadView.OnInputListener {
            // Pad keystrokes go only to the focused field; if neither field has focus the key is
            // dropped.
            override fun onChanged(isBack: Boolean, input: String) {
                if (binding.etLoginSinAccount.isFocused) {
                    loginViewModel.onInputAccount(isBack, input)
                } else if (binding.etLoginSinPassword.isFocused) {
                    loginViewModel.onInputPassWord(isBack, input)
                }
            }

            override fun enter() {
                checkLogin()
            }

            override fun clear() {
                if (binding.etLoginSinAccount.isFocused) {
                    loginViewModel.clearAccount()
                } else if (binding.etLoginSinPassword.isFocused) {
                    loginViewModel.clearPassWord()
                }
            }
        }

        //点击注册按钮
        binding.txtRegisterButton.clicksFlow(lifecycleScope) {
            loginViewModel.registerDevice()

        }

        //退出
        binding.tvClose.clicksFlow(lifecycleScope) {
            PosLogger.log("login", "点击【退出】")
            exitProcess(0)
        }

        binding.ivRegisterLogo.clicksFlow(lifecycleScope) {
            ScanActivity.start(scanLauncher, this)
        }

        binding.etLoginRegisterCode.setScanSuccessListener {
            // The listener's receiver is the scanned text. The field is cleared and the text is
            // appended, which replaces the content and leaves the caret at its end.
            binding.etLoginRegisterCode.setText("")
            binding.etLoginRegisterCode.append(this)
            // 自动执行注册
            loginViewModel.registerDevice()
        }



        binding.etLoginSinPassword.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                checkLogin()
                return@setOnKeyListener true
            }
            false
        }

        // Both fields write to the same pad property, so the pad always holds the text of
        // whichever field was edited last.
        binding.etLoginSinAccount.doAfterTextChanged {
            val value = binding.etLoginSinAccount.value()
            binding.loginPadView.input = value
        }


        binding.etLoginSinPassword.doAfterTextChanged {
            val value = binding.etLoginSinPassword.value()
            binding.loginPadView.input = value
        }

        updateDeviceOem(MMKVUtil.deviceOemSetting)

    }

    /**
     * True switches the fields to system-keyboard input types and shows the keyboard on the
     * password field if it has focus, otherwise on the account field. False hides the keyboard for
     * both fields so only the on-screen pad is used.
     */
    private fun enableKeyboard(enable: Boolean) {
        if (enable) {
            //使用系统软键盘
            binding.etLoginSinPassword.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
            binding.etLoginSinAccount.inputType =
                InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS

            if (binding.etLoginSinPassword.hasFocus()) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.etLoginSinPassword, InputMethodManager.SHOW_IMPLICIT)
            } else {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.etLoginSinAccount, InputMethodManager.SHOW_IMPLICIT)
            }

        } else {
            //使用虚拟键盘
            SoftInputUtil.hideSoftInput(this, binding.etLoginSinAccount)
            SoftInputUtil.hideSoftInput(this, binding.etLoginSinPassword);
        }
    }

    private fun checkLogin() {

        val account = binding.etLoginSinAccount.value()
        val psd = binding.etLoginSinPassword.value()

        // The lambda runs only when the ViewModel reports success. NORMAL mode opens
        // NormalMainActivity and every other mode opens GroupMealConsumeActivity; finishing
        // afterwards keeps back from returning to login.
        loginViewModel.login(account, psd) {
            if (MMKVUtil.posMode == PosMealMode.NORMAL) {
                startActivity(Intent(this, NormalMainActivity::class.java))
            } else {
                startActivity(Intent(this, GroupMealConsumeActivity::class.java))
            }
            finish()
        }
    }

    override fun initData() {

        loginViewModel.observe(lifecycle)

        // The result arrives through registerLiveData, which initListener observes to pick the
        // focused field.
        loginViewModel.queryRegisterDevice()
    }

    override fun initListener() {
        // An empty string hides the loading dialog; any other text shows it with that text.
        loginViewModel.showLoading.observe(this) { text ->
            if (text.isNotEmpty()) {
                loadingDialog.showDialog(text)
            } else {
                loadingDialog.dismiss()
            }
        }

        // No store means the device is unregistered, so focus goes to the register-code field. A
        // store means sign-in comes next. A store with isActive == 0 also gets a warning dialog.
        loginViewModel.registerLiveData.observe(this) { storeModel: StoreModel? ->
            if (storeModel == null) {
                binding.etLoginRegisterCode.requestFocus()
            } else {
                binding.etLoginSinAccount.requestFocus()
            }
            if (storeModel != null && storeModel.isActive == 0) {
                commonHintDialog.showDialog(
                    title = "门店未启用",
                    message = "请前往商户中心【集团视角-主数据中心-组织管理】开启"
                )
            }
        }

        loginViewModel.oemSettingLiveData.observe(this) {
            // A null setting is ignored here, so the current background stays.
            it?.let {
                updateDeviceOem(it)
            }
        }
    }

    private fun updateDeviceOem(deviceOemSetting: DeviceOemSetting?){
        // A non-empty background URL hides the default logo image and loads the URL into ivLogo,
        // using the bundled background as placeholder and error image. A null setting or empty URL
        // goes straight to the default.
        if (deviceOemSetting != null && deviceOemSetting.loginBackgroundUrl.isNotEmpty()){
            binding.ivLogoImg.gone()
            runCatching {
                Glide.with(this).load(deviceOemSetting.loginBackgroundUrl)
                    .placeholder(R.mipmap.ic_login_bg)
                    .error(R.mipmap.ic_login_bg)
                    .into(binding.ivLogo)
            }.onFailure {
                // Reached only if the Glide call throws; the default logo and background are
                // restored.
                binding.ivLogoImg.visible()
                binding.ivLogo.setImageResource(R.mipmap.ic_login_bg)
            }

        }else{
            binding.ivLogoImg.visible()
            binding.ivLogo.setImageResource(R.mipmap.ic_login_bg)
        }

    }

    /**
     * Created as a property initializer so the launcher is registered before the activity starts,
     * as the Activity Result API requires. A result with no data or no "qrCode" extra is ignored.
     * A code fills the field, moves the caret to its end, and starts registration.
     */
    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.getStringExtra("qrCode")?.let { code ->
            PosLogger.log("login", "调用摄像头获取到结果：$code} ")
            binding.etLoginRegisterCode.setText(code)
            // 将光标移到末尾
            binding.etLoginRegisterCode.setSelection(code.length)
            // 自动执行注册
            loginViewModel.registerDevice()
        }
    }
}
