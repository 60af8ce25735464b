/*
 * Shows a member-payment verification dialog in which a six-digit number pad collects either a
 * fixed password or an SMS security code, and hands the result to the caller's callback.
 * showDialog sets the callback and derives the verification mode from the card. Each pad change
 * then goes through checkInputScanCode, which stores the digits for the active mode and submits
 * automatically at six digits. The confirm button submits the same stored code after a length
 * check. Requesting an SMS code runs a resend countdown, and dismissDialog clears all state for
 * the next use.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.countDown
import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogMemberPayVerifyBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.NormalMainViewModel

class MemberPayVerifyDialog(context: Context) : BaseDialog(context) {

    private val normalMainViewModel: NormalMainViewModel
    private val binding: DialogMemberPayVerifyBinding
    /**
     * 0 means fixed password only, 1 means SMS code only, and 2 offers both, with currentType
     * choosing: 0 is fixed, any other value is SMS.
     */
    val verifyType = MutableLiveData<Int>(0)  //会员卡验证方式
    val currentType = MutableLiveData<Int>(0)  //当前验证方式
    val memberCard = MutableLiveData<MemberCardInfo>() //会员卡信息
    val countDown = MutableLiveData<Int>(0)   //短信获取验证码倒计时

    /**
     * The first argument is 1 for a fixed password and 0 for an SMS code. showDialog assigns it,
     * and it must be assigned before any digits are entered.
     */
    lateinit var block: (Int, String) -> Unit

    /**
     * The fixed code and the SMS code are kept apart so that switching modes keeps the digits
     * already typed in each.
     */
    private var fixCode = ""
    private var securityCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
        initListener()
    }

    /**
     * This runs at construction, before onCreate, so binding already exists when setContentView
     * uses it. The view model is scoped to the host activity, so it is shared with that screen.
     */
    init {
        normalMainViewModel = ViewModelProvider(
            context.asActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[NormalMainViewModel::class.java]
        binding = DialogMemberPayVerifyBinding.inflate(LayoutInflater.from(context))
    }

    private fun initListener() {
        binding.ivClose.clicksFlow(lifecycleScope) {
            dismissDialog()
        }
        binding.tvCancel.clicksFlow(lifecycleScope) {
            dismissDialog()
        }
        // The confirm button picks the code with the same mode rules as checkInputScanCode.
        binding.tvConfirm.clicksFlow(lifecycleScope) {
            when (verifyType.value) {
                2 -> {
                    if (currentType.value != 0) {
                        onSecurityCodeVerify()
                    } else {
                        onFixCodeVerify()
                    }
                }
                1 -> onSecurityCodeVerify()
                else -> onFixCodeVerify()
            }
        }
        binding.tvVerifyPhoneGet.clicksFlow(lifecycleScope) {
            onGetMemberConsumeSecurity()
        }
    }

    private fun onGetMemberConsumeSecurity() {
        loadingDialog.showDialog("获取验证码中...")
        // When no card is set, an empty phone number is sent.
        normalMainViewModel.getMemberConsumeSecurity(memberCard.value?.customerPhone ?: "", {
            loadingDialog.dismiss()
            ToastUtil.warningToast(it)
        }) {
            ToastUtil.successToast("获取成功")
            // start disables the get button, next publishes each tick to countDown, and end or
            // error re-enable the button and reset countDown to 0.
            context.countDown(
                time = 30,
                scope = lifecycleScope,
                start = {
                    loadingDialog.dismiss()
                    binding.tvVerifyPhoneGet.isClickable = false
                },
                end = {
                    binding.tvVerifyPhoneGet.isClickable = true
                    countDown.value = 0
                },
                next = {
                    countDown.value = it
                },
                error = {
                    loadingDialog.dismiss()
                    ToastUtil.warningToast("获取出错，请重新获取")
                    binding.tvVerifyPhoneGet.isClickable = true
                    countDown.value = 0
                }
            )
        }
    }

    private fun initView() {
        // With a lifecycle owner, the layout observes the LiveData fields. Setting dialog lets the
        // layout reach this dialog's members.
        binding.lifecycleOwner = this
        binding.dialog = this
        // The limit of six matches the length checks used for auto-submit and confirm.
        binding.npv.maxLength = 6
        binding.npv.defaultInput = ""
        binding.npv.onInputListener = object : NumberPadView.OnInputListener {
            override fun onChanged(input: String) {
                checkInputScanCode(input)
            }
        }
    }

    /**
     * 输入变化
     */
    private fun checkInputScanCode(input: String) {
        // The callback fires as soon as a code reaches six digits. For example, with verifyType 2
        // and currentType 1, typing the sixth digit of 123456 calls block(0, "123456").
        when (verifyType.value) {
            2 -> {
                if (currentType.value != 0) {
                    securityCode = input
                    if (securityCode.length > 5) {
                        block(0, securityCode)
                    }
                } else {
                    fixCode = input
                    if (fixCode.length > 5) {
                        block(1, fixCode)
                    }
                }
            }
            1 -> {
                securityCode = input
                if (securityCode.length > 5) {
                    block(0, securityCode)
                }
            }
            else -> {
                fixCode = input
                if (fixCode.length > 5) {
                    block(1, fixCode)
                }
            }
        }
        // This runs for every change, including the reload done when the mode is switched.
        binding.verifyLayout.updateInputVerify(input)
    }

    /**
     * 固定密码验证
     */
    private fun onFixCodeVerify() {
        // Shorter input is refused with a toast, and block is not called.
        if (fixCode.isEmpty() || fixCode.length < 6) {
            ToastUtil.warningToast("请输入密码")
            return
        }
        block(1, fixCode)
    }

    /**
     * 动态密码验证
     */
    private fun onSecurityCodeVerify() {
        if (securityCode.isEmpty() || securityCode.length < 6) {
            ToastUtil.warningToast("请输入验证码")
            return
        }
        block(0, securityCode)
    }

    fun showDialog(cardInfo: MemberCardInfo, block: (Int, String) -> Unit) {
        this.block = block
        // For example, a transValidTypeDetail of 3 gives verifyType 2, which offers both modes.
        verifyType.value = cardInfo.transValidTypeDetail - 1
        memberCard.value = cardInfo
        show()
    }

    fun dismissDialog() {
        // Both modes and both codes are reset, so the next showDialog starts in fixed mode with an
        // empty pad.
        dismiss()
        currentType.value = 0
        verifyType.value = 0
        fixCode = ""
        securityCode = ""
        binding.npv.setInputValue(null)
    }

    /**
     * 点击固定密码
     */
    fun updateFixType(view: View) {
        currentType.value = 0
        // Each mode keeps its own code, and switching reloads that mode's digits into the pad as
        // they were typed, so a code such as 012345 keeps its leading zero. As with setInputValue,
        // the next key press starts a new code.
        binding.npv.touched = false
        binding.npv.input = fixCode
        checkInputScanCode(fixCode)
    }

    /**
     * 点击动态密码
     */
    fun updateSecurityType(view: View) {
        // This mirrors updateFixType for the SMS code.
        currentType.value = 1
        binding.npv.touched = false
        binding.npv.input = securityCode
        checkInputScanCode(securityCode)
    }

}
