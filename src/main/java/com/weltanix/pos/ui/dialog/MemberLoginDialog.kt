/*
 * A non-cancelable dialog that identifies a member by number-pad input, hardware scanner key
 * events, NFC reads or a camera scan, then hands the chosen member card to the order view model.
 * Every input source goes through checkInputScanCode, which stores the key in searchKey; scanner,
 * NFC and camera results query at once, while typed input waits for the confirm button. Query
 * results fill memberCardList, which feeds the adapter. A single match is selected automatically,
 * and with several matches the user taps one. Selecting calls onSuccess, then dismissDialog clears
 * all state and stops the camera-result collector; showDialog is the entry point that also
 * re-queries a previously chosen card and sets the scan icon.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_data.remote.entity.MemberBenefit
import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.pos.adapter.MemberCardAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogMemberLoginBinding
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.ui.activity.ScanActivity
import com.weltanix.pos.util.ScanUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MemberLoginDialog(context: Context, val onSuccess: () -> Unit) : BaseDialog(context) {
    private val normalMainViewModel: NormalMainViewModel by lazy {
        // Obtained lazily from the hosting activity's view model store, so NFC results, the camera
        // scan flow and coreServer are shared with the main screen.
        ViewModelProvider(context.asActivity(), NewInstanceFactory())[NormalMainViewModel::class.java]
    }
    private val binding: DialogMemberLoginBinding = DialogMemberLoginBinding.inflate(LayoutInflater.from(context))

    /**
     * Resolved eagerly during construction, so the context must already resolve to an activity
     * when the dialog is created.
     */
    private val orderViewModel: OrderViewModel =
        ViewModelProvider(context.asActivity(), NewInstanceFactory())[OrderViewModel::class.java]

    /**
     * 搜索key值
     */
    val searchKey = MutableLiveData("")

    /**
     * 选择的会员卡
     */
    val selectCard: MutableLiveData<MemberCardInfo> = MutableLiveData()

    /**
     * 会员卡List
     */
    val memberCardList = MutableLiveData<List<MemberCardInfo>?>(emptyList())

    /**
     * Holds only the first returned card's benefits, even when the query returns several cards.
     */
    val benefits = MutableLiveData<List<MemberBenefit?>?>(emptyList())

    /**
     * 扫码工具类
     */
    private var scanUtil = ScanUtil()

    /**
     * Non-null while camera results are being collected; it keeps repeated scan taps from starting
     * a second collector.
     */
    private var scanJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // Back presses and outside touches cannot close the dialog, so every close goes through
        // dismissDialog and its cleanup.
        setCancelable(false)
        initView()
        initListener()
    }

    private fun initView() {
        binding.lifecycleOwner = this
        binding.dialog = this
        binding.ivClose.setOnClickListener {
            dismissDialog()
        }

        val adapter = MemberCardAdapter { item: MemberCardInfo ->
            onSelectMemberCardInfo(item)
        }
        binding.recyclerMember.adapter = adapter

        memberCardList.observe(this) {
            adapter.submitList(it)
        }

        // Ignores empty reads and any read that arrives while the dialog is hidden, then queries
        // immediately.
        normalMainViewModel.nfcReaderResult.observe(this) {
            if (it?.isNotEmpty() == true && isShowing) {
                checkInputScanCode(it, true)
            }
        }
    }

    private fun initListener() {
        // Each key event is passed to scanUtil, which collects scanner keystrokes and reports a
        // complete code through the listener below; its return value decides whether the event is
        // consumed.
        setOnKeyListener { _, _, event ->
            return@setOnKeyListener scanUtil.dispatchKeyEvent(event)
        }
        scanUtil.setOnScanSuccessListener(object : ScanUtil.OnScanSuccessListener {
            override fun onSuccess(result: String) {
                checkInputScanCode(result, true)
            }
        })

        binding.npv.defaultInput = ""
        binding.ivClose.setOnClickListener {
            dismissDialog()
        }

        // When card-number input is allowed, typed text only updates searchKey. Otherwise any
        // non-empty input triggers a warning and clears the pad, so only a swipe or scan can
        // identify the member.
        binding.npv.onInputListener = object : NumberPadView.OnInputListener {
            override fun onChanged(input: String) {
                if (supportInputCardNo()) {
                    checkInputScanCode(input)
                } else {
                    if (input.isNotEmpty()) {
                        ToastUtil.warningToast("请刷卡或扫码")
                        binding.npv.setInputValue(null)
                    }
                }
            }
        }

        // Queries the current searchKey; an empty key shows an error and no query is made.
        binding.tvConfirm.clicksFlow(lifecycleScope) {
            (searchKey.value ?: "").let {
                if (it.isEmpty()) {
                    ToastUtil.errorToast("请输入会员卡号或手机号")
                    return@clicksFlow
                }
                queryMemberCardInfo(it)
            }
        }

        binding.tvCancel.clicksFlow(lifecycleScope) {
            dismissDialog()
        }

        binding.llClearInput.clicksFlow(lifecycleScope) {
            clearData()
            binding.npv.setInputValue(null)
        }
        binding.ivScanLogo.clicksFlow(lifecycleScope) {
            onScanPayOpenCamera()
        }

    }

    /**
     * 判断是否支持卡号查询
     */
    private fun supportInputCardNo(): Boolean {
        // Card-number input is permitted only when coreServer.checkBusinessParams accepts "0" for
        // OFFLINE_NOT_ALLOW_INPUT_CARD_NUMBER.
        return normalMainViewModel.coreServer.checkBusinessParams(
            OrgBusinessParamsType.OFFLINE_NOT_ALLOW_INPUT_CARD_NUMBER, "0"
        )
    }

    /**
     * 处理输入或扫码结果
     */
    fun checkInputScanCode(result: String, touchQuery: Boolean = false) {
        // With touchQuery false, as for pad typing, only the key is stored and no query runs.
        searchKey.value = result
        if (touchQuery) {
            queryMemberCardInfo(result)
        }
    }

    /**
     * Order matters: the card is pushed to the order view model and onSuccess runs before
     * dismissDialog, which resets selectCard to null.
     */
    private fun onSelectMemberCardInfo(memberCardInfo: MemberCardInfo) {
        selectCard.value = memberCardInfo
        orderViewModel.updateSelectMemberCardInfo(memberCardInfo)
        onSuccess()
        dismissDialog()
    }

    /**
     * 查询会员卡信息
     */
    fun queryMemberCardInfo(searchKey: String) {
        PosLogger.log("order", "会员登录，开始查询会员$searchKey")
        // The loading dialog is dismissed in both the success and failure callbacks.
        loadingDialog.showDialog(message = "查询会员信息中...")
        orderViewModel.payRepository.queryMemberCardInfo(
            searchKey,
            onSuccess = {
                loadingDialog.dismiss()
                val cardList = it.list
                if (cardList.isEmpty()) {
                    ToastUtil.errorToast("没有查到会员信息")
                } else {
                    memberCardList.value = cardList
                    benefits.value = cardList.first().benefits ?: emptyList()
                    // Example: one returned card is selected and the dialog closes at once; two
                    // cards stay listed until the user taps one.
                    if (cardList.size == 1) {
                        onSelectMemberCardInfo(cardList[0])
                    }
                }
            },
            onFailure = {
                it.message?.apply { ToastUtil.errorToast(this) }
                loadingDialog.dismiss()
            })
    }

    /**
     * 打开会员登录
     *
     * @param memberCardInfo 已选中的会员信息
     */
    fun showDialog(memberCardInfo: MutableLiveData<MemberCardInfo>) {
        super.show()
        // For an already chosen card, the card number is shown as the key, but the query uses
        // customerPhone, or an empty string when the phone is null.
        memberCardInfo.value?.let {
            searchKey.value = it.cardNo
            queryMemberCardInfo(it.customerPhone ?: "")
        }
        if (memberCardInfo.value == null) {
            binding.npv.setInputValue(null)
        } else {
            // The pad is prefilled with the phone as a number; a null phone clears it.
            binding.npv.setInputValue(memberCardInfo.value!!.customerPhone?.let { BigDecimal(it) })
        }
        if (normalMainViewModel.isShowCamera()) {
            binding.ivScanLogo.visible()
        } else {
            binding.ivScanLogo.gone()
        }
    }

    /**
     * 清空数据
     */
    private fun clearData() {
        searchKey.value = ""
        memberCardList.value = emptyList()
        benefits.value = emptyList()
        selectCard.value = null
        // Resets scanUtil's buffered result so the next scan starts fresh.
        scanUtil.resetResult("")
    }

    /**
     * 调起扫码
     */
    private fun onScanPayOpenCamera() {
        if (normalMainViewModel.isShowCamera()) {
            // Collection starts before the scan screen opens, so the result emitted on return is
            // caught.
            onEachScanResult()
            (context.asActivity() as NormalMainActivity).scanLauncher.let {
                ScanActivity.start(it, context.asActivity())
            }
        }
    }

    /**
     * 开始或停止监听扫码结果
     */
    private fun onEachScanResult(start: Boolean = true) {
        // A start request while a job already exists does nothing.
        if (start && scanJob == null) {
            scanJob = normalMainViewModel.scanResultFlow.onEach {
                PosLogger.log("orderPay", "会员登录扫码获取结果：" + it + "} ")
                checkInputScanCode(it, true)
            }.launchIn(lifecycleScope)
        } else if (!start) {
            scanJob?.cancel()
            scanJob = null
        }
    }

    private fun dismissDialog() {
        // The dialog closes first, then state is cleared and camera-result collection stops, so
        // reopening starts empty.
        super.dismiss()
        clearData()
        onEachScanResult(false)
    }
}
