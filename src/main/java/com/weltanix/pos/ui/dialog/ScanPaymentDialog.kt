/*
 * A non-cancelable dialog that takes a payment code from a hardware scanner, the on-screen number
 * pad, the camera result flow or the order view model's payment-service callback, and charges the
 * current order with it. Scanner and confirm input go first through checkMemberPayment, which may
 * hand the code to a member payment dialog before calling scanCodePayment. scanCodePayment
 * validates the order and code, sets isPaying, and calls payRepository.scanPayment. Its result
 * then leads to success, the error dialog or the query-result dialog. isPaying is the shared guard
 * for every entry point, and dismissDialog resets it along with the camera subscription, wipe-zero
 * and the payment service.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.util.PaymentUtil
import com.weltanix.lib_data.remote.entity.ScanPaymentResp
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogScanPaymentBinding
import com.weltanix.pos.enums.ScanPayingStatus
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.ui.activity.ScanActivity
import com.weltanix.pos.util.ScanUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.OrderViewModel
import com.weltanix.pos.viewmodel.PresentationViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ScanPaymentDialog(context: Context) : BaseDialog(context) {
 
    lateinit var binding: DialogScanPaymentBinding
    /**
     * All three view models come from the host activity's ViewModelProvider, so their state is
     * shared with that activity and its other dialogs rather than owned by this dialog.
     */
    private val normalMainViewModel: NormalMainViewModel = ViewModelProvider(
        context.asActivity(),
        ViewModelProvider.NewInstanceFactory()
    )[NormalMainViewModel::class.java]
    val presentationViewModel: PresentationViewModel = ViewModelProvider(
        context.asActivity(),
        ViewModelProvider.NewInstanceFactory()
    )[PresentationViewModel::class.java]
    val orderViewModel: OrderViewModel = ViewModelProvider(
        context.asActivity(),
        ViewModelProvider.NewInstanceFactory()
    )[OrderViewModel::class.java]
    private var isFromHome = false
    /**
     * Set just before the scanPayment request and cleared on business failure, on either retry
     * callback and in dismissDialog; while true, pad input, checkInputScanCode, cancelPayment and
     * scanCodePayment all refuse to act.
     */
    var isPaying = false //避免二次点击支付
    /**
     * Holds the collector of scanResultFlow; null means none is running, which is how
     * onEachScanResult avoids subscribing twice.
     */
    private var scanJob: Job? = null
    private val memberPaymentDialog : MemberPaymentDialog by lazy { MemberPaymentDialog(context.asActivity()) }
    private val scanMemberPaymentDialog: ScanMemberPaymentDialog by lazy {
        ScanMemberPaymentDialog(context.asActivity())
    }

    private val scanPaymentQueryResultDialog: ScanPaymentQueryResultDialog by lazy {
        ScanPaymentQueryResultDialog(
            context,
            {
                // Paid-confirmation callback: tells the presentation side the payment succeeded,
                // closes without cancelling the wipe-zero, and stops the payment service.
                presentationViewModel.scanPayingStatus.postValue(ScanPayingStatus.SUCCESS)
                dismissDialog(false)
                orderViewModel.cancelAlipay()
            },
            {
                // Retry callback: shows flRoot again, which the failure and pending paths hid,
                // clears the code and guard, and re-registers the payment-service callback so a
                // new code again reaches scanCodePayment.
                speech()
                // 重刷操作
                binding.run{
                    flRoot.visible()
                    tvScanCode.text = ""
                    isPaying = false
                    scanCodeNumPadView.input = ""
                    scanUtil.resetResult("")
                    orderViewModel.startAlipayService {
                        if (it.isNotEmpty()) scanCodePayment(it)
                    }
                }
            })
    }

    private val paymentErrorDialog: PaymentErrorDialog by lazy {
        // Retry callback of the error dialog; flRoot was not hidden on this path, so only the
        // code, scanner buffer and isPaying are reset before prompting again.
        PaymentErrorDialog(context) {
            // 重刷操作
            binding.run {
                tvScanCode.text = ""
                isPaying = false
                scanCodeNumPadView.input = ""
                scanUtil.resetResult("")
                speech()
            }
        }
    }
    private val scanLoadingDialog: ScanLoadingDialog by lazy {
        ScanLoadingDialog(context)
    }
    val scanUtil: ScanUtil = ScanUtil()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogScanPaymentBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Back and outside touches cannot close the dialog, so it is only closed through
        // cancelPayment or dismissDialog, which do the cleanup.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initListener()
        initView()
    }

    private fun initListener() {
        // Every key event goes to scanUtil, and its Boolean result decides whether the dialog
        // consumes the event.
        setOnKeyListener { dialog, keyCode, event ->
            scanUtil.dispatchKeyEvent(event)
        }
        scanUtil.setOnScanSuccessListener(object : ScanUtil.OnScanSuccessListener {
            override fun onSuccess(result: String) {
                // A completed hardware scan fills the code and starts payment at once, passing
                // through the member check.
                checkInputScanCode(result,true)
            }
        })
    }

    private fun initView() {
        binding.run {
            ivClose.clicksFlow(lifecycleScope) { cancelPayment() }
            ivScanClose.clicksFlow(lifecycleScope) { cancelPayment() }
            manualInputCode.clicksFlow(lifecycleScope) { setPageInput(true) }
            //手动输入
            scanCodeNumPadView.setInputDot(false)
            // Manual codes are digits only, up to 30 characters.
            scanCodeNumPadView.maxLength = 30
            scanCodeNumPadView.defaultInput = ""
            scanCodeNumPadView.onInputListener = object : NumberPadView.OnInputListener {
                override fun onChanged(input: String) {
                    // Pad edits are ignored while paying, so the shown code stays the one being
                    // charged; otherwise the scanner buffer is synced to the typed text.
                    if(!isPaying) {
                        tvScanCode.text = input
                        scanUtil.resetResult(tvScanCode.value())
                    }
                }
            }
            tvConfirm.clicksFlow(lifecycleScope) { checkMemberPayment(tvScanCode.text.toString()) }
            // Cancels any existing result collector first, then onScanPayOpenCamera starts a fresh
            // one (scanJob is null by then) if the camera is enabled.
            ivScanLogo.clicksFlow(lifecycleScope) {
                onEachScanResult(isCloseCamera = false)
                onScanPayOpenCamera()
            }
            // Redraws the unpaid amount whenever the current order changes, with the currency sign
            // at 0.6 scale.
            orderViewModel.currentOrderData.observe(this@ScanPaymentDialog){
                tvUnpaidAmount.buildSpannableString {
                    addText("¥"){ setScale(0.6f)}
                    addText(it?.orderUnPaidPayAmount.transform())
                }
            }
        }
    }


    private fun cancelPayment() {
        if (isPaying) {
            ToastUtil.warningToast("正在支付中...")
            return
        }
        // Only when opened from home: if every subject is the marketing subject, all payments are
        // undone. all returns true on an empty subject list, so that case also triggers it.
        if (isFromHome) {
            if (
                orderViewModel.currentOrder.subjectList.all {
                    it.paySubjectCode == SubjectType.ORDERMARKET.subjectCode
                }
            ) {
                // 仅包含营销科目时撤销全部支付
                orderViewModel.cancelAllPayment(true)
            }
        }
        presentationViewModel.scanPayingStatus.postValue(ScanPayingStatus.CANCEL)
        dismissDialog()
    }

    /**
     * touchPay false only fills the display and pad; true also starts the member check and
     * payment.
     */
    fun checkInputScanCode(result: String, touchPay: Boolean = false) {
        if (isPaying) return
        binding.tvScanCode.text = result
        binding.scanCodeNumPadView.input = binding.tvScanCode.value()
        if(touchPay){
            checkMemberPayment(result)
        }
    }

    private fun checkMemberPayment(payCode: String) {
        // Once a member choice has set skipScanQueryMember, later codes skip the lookup and pay
        // directly.
        if (orderViewModel.skipScanQueryMember.value == true) {
            scanCodePayment()
            return
        }
        // Types "1", "2" and "3" look up member cards by the code; an empty result or a failed
        // query pays directly, and any other type falls through to the payment call at the end.
        val type = normalMainViewModel.queryScanPaymentMemberType()
        when (type) {
            "1" -> {
                orderViewModel.payRepository.queryMemberCardInfo(
                    "",
                    true,
                    payCode,
                    onSuccess = {
                        if (it.list.isNotEmpty()) {
                            // A single card is preselected and several pass null. For type 1 the
                            // callback stores the inverse of isSkip and only closes when isSkip is
                            // true; it starts no payment.
                            memberPaymentDialog.showDialog(
                                if (it.list.size == 1) it.list.first() else null, isFromHome = isFromHome, paymentCode = payCode
                            ) { isSkip ->
                                orderViewModel.skipScanQueryMember.value = !isSkip
                                if(isSkip)dismissDialog()
                            }
                        } else scanCodePayment()
                    },
                    onFailure = {
                        scanCodePayment()
                    }
                )
                return
            }
            "2" -> {
                orderViewModel.payRepository.queryMemberCardInfo(
                    "",
                    true,
                    payCode,
                    onSuccess = {
                        if (it.list.isNotEmpty()) {
                            // Type 2: declining the member sets the skip flag and pays by code,
                            // while choosing the member clears it and closes this dialog.
                            memberPaymentDialog.showDialog(
                                if (it.list.size == 1) it.list.first() else null, isFromHome = isFromHome, paymentCode = payCode
                            ) { isSkip ->
                                if (!isSkip) {
                                    // 不使用会员
                                    orderViewModel.skipScanQueryMember.value = true
                                    scanCodePayment()
                                } else {
                                    orderViewModel.skipScanQueryMember.value = false
                                    dismissDialog()
                                }
                            }
                        } else scanCodePayment()
                    },
                    onFailure = {
                        scanCodePayment()
                    }
                )
                return
            }
            "3" -> {
                orderViewModel.payRepository.queryMemberCardInfo(
                    "",
                    true,
                    payCode,
                    onSuccess = {
                        if (it.list.isNotEmpty()){
                            // A nonzero transValidTypeDetail on the first card follows the type 2
                            // flow. Zero hands that card and the shown code to
                            // scanMemberPaymentDialog and closes this dialog.
                            if(it.list[0].transValidTypeDetail != 0) {
                                memberPaymentDialog.showDialog(
                                    if (it.list.size == 1) it.list.first() else null, isFromHome = isFromHome, paymentCode = payCode
                                ) { isSkip ->
                                    if (!isSkip) {
                                        orderViewModel.skipScanQueryMember.value = true
                                        scanCodePayment()
                                    } else {
                                        orderViewModel.skipScanQueryMember.value = false
                                        dismissDialog()
                                    }
                                }
                            } else {
                                scanMemberPaymentDialog.showDialog(it.list[0],binding.tvScanCode.text.toString(),isFromHome = isFromHome)
                                dismissDialog()
                            }
                        } else scanCodePayment()
                    },
                    onFailure = {
                        scanCodePayment()
                    }
                )
                return
            }

        }
        scanCodePayment()
    }

    fun scanCodePayment(scanCode: String? = null) {
        // An explicit code, as delivered by the payment-service callback, takes precedence over
        // the displayed text.
        val scanPayValue = scanCode ?: binding.tvScanCode.value()
        // Checks run in order: no goods closes with a toast, a settled order closes silently, then
        // the paying guard, an empty code, and a code PaymentUtil classifies as ERROR. None of
        // them set isPaying.
        if (!orderViewModel.hasGoods()) {
            ToastUtil.errorToast("订单信息为空")
            dismissDialog()
            return
        }
        if (orderViewModel.isSettle()) {
            dismissDialog()
            return
        }
        if (isPaying) {
            ToastUtil.errorToast("订单支付中，请稍后操作")
            return
        }
        if (scanPayValue.isEmpty()) {
            ToastUtil.errorToast("请输入或扫描付款码")
            return
        }
        when (PaymentUtil.getScanManualType(scanPayValue)) {
            SubjectType.ERROR -> {
                paymentErrorDialog.showDialog(
                    "付款码无效",
                    "请让顾客展示正确的付款码，重新收款"
                )
                return
            }
            else -> {}
        }

        //调支付
        isPaying = true
        binding.tvScanCode.text = scanPayValue
        scanLoadingDialog.showDialog()
        presentationViewModel.scanPayingStatus.postValue(ScanPayingStatus.SHOP_LOADING)
        PosLogger.log("orderPay", "开始调取扫码支付接口,orderNo ${orderViewModel.currentOrder.orderNo},cost:${orderViewModel.currentOrder.orderUnPaidPayAmount}")
        //请求主扫
        val clientSn = orderViewModel.coreServer.createClientSn()
        orderViewModel.payRepository.scanPayment(
            payCode = scanPayValue,
            clientSn = clientSn,
            currentOrder = orderViewModel.currentOrder,
            onSuccess = {
                checkSuccess(clientSn, it)
            },
            onFailure = {
                PosLogger.log("orderPay", "扫码支付接口请求失败${it.code}:${it.message}")
                scanLoadingDialog.dismiss()
                if (it is Failure.BusinessFailure) {
                    //业务错误 直接显示错误信息
                    isPaying = false
                    // Business failures are final, so the guard is cleared and the error dialog is
                    // shown. Other failures keep isPaying true and hand the serial to the query
                    // dialog, since the charge may still have gone through.
                    orderViewModel.payRepository.paymentFailedSpeech("扫码")
                    handlePayFailure(message = it.message + "【${it.code}】")
                } else {
                    //超时或者接口异常 都需要重新查询 弹出弹窗
                    PosLogger.log("orderPay", "扫码支付接口异常${it.code}:${it.message},开始弹出查询弹框")
                    scanPaymentQueryResultDialog.showDialog(null, payCode = scanPayValue, clientSn = clientSn)
                    binding.flRoot.gone()
                }
            }
        )
    }

    /**
     * PAID records the payment and, once that succeeds, closes while keeping the wipe-zero.
     * PAY_CANCELED shows the failure dialog. Any other status counts as pending and opens the
     * query dialog.
     */
    private fun checkSuccess(clientSn: String, it: ScanPaymentResp) {
        when (it.payStatus) {
            "PAID" -> {
                PosLogger.log("orderPay", "扫码支付成功，支付结束 $it")
                orderViewModel.scanPaymentSuccess(
                    clientSn = clientSn,
                    payResult = it,
                    onSuccess = {
                        scanLoadingDialog.dismiss()
                        presentationViewModel.scanPayingStatus.postValue(ScanPayingStatus.SUCCESS)
                        ToastUtil.successToast("扫码支付成功")
                        dismissDialog(false)
                    }
                )
            }
            "PAY_CANCELED" -> {
                PosLogger.log("orderPay", "扫码失败... $it}")
                // isPaying stays true here until the error dialog's retry or dismissDialog clears
                // it.
                handlePayFailure(message = "支付取消")
                orderViewModel.payRepository.paymentCancelSpeech()

            }
            else -> {
                PosLogger.log("orderPay", "扫码支付中... 支付查询弹框弹出 $it")
                scanPaymentQueryResultDialog.showDialog(it, binding.tvScanCode.value(), clientSn)
                binding.flRoot.gone()
                scanLoadingDialog.dismiss()
            }
        }
    }
    /**
     * Shows the error dialog, reports FAILURE to the presentation side and hides the loading
     * dialog.
     */
    private fun handlePayFailure(title: String = "支付失败", message: String) {
        paymentErrorDialog.showDialog(title, message)
        presentationViewModel.scanPayingStatus.postValue(ScanPayingStatus.FAILURE)
        scanLoadingDialog.dismiss()
    }

    fun showDialog(content: String = "", isFromHome: Boolean = false) {
        // show() runs first because on first display it triggers onCreate, which creates binding
        // before binding is used below.
        super.show()
        this.isFromHome = isFromHome
        binding.run {
            tvScanCode.text = content
            scanUtil.resetResult("")
            scanCodeNumPadView.input = content
            // Applies wipe-zero with type "2"; the unpaid amount is redrawn in the callback from
            // the adjusted order.
            orderViewModel.wipeZeroAmount(type = "2") {
                binding.run {
                    tvUnpaidAmount.buildSpannableString {
                        addText("¥") { setScale(0.6f) }
                        addText(orderViewModel.currentOrder.orderUnPaidPayAmount.transform())
                    }
                }
            }
        }
        // Prefilled content is charged immediately; otherwise the customer is prompted and the
        // camera opened if enabled.
        if (content.isNotEmpty()) {
            scanCodePayment()
        } else {
            speech()
            onScanPayOpenCamera()
        }
        // The Alipay service may deliver a code at any time while the dialog is open. Empty results are ignored.
        if (isShowing) orderViewModel.startAlipayService {
            if (it.isNotEmpty()) scanCodePayment(it)
        }
    }

    /**
     * 播放出示付款码语音
     */
    internal fun speech() {
        // SHOP_START lets the presentation side show the payment-code prompt along with the voice
        // message.
        presentationViewModel.scanPayingStatus.postValue(ScanPayingStatus.SHOP_START)
        orderViewModel.payRepository.speech("请您出示付款码")
    }

    /**
     * 打开摄像头进行扫码
     */
    private fun onScanPayOpenCamera() {
        if (normalMainViewModel.isShowCamera()) {
            onEachScanResult()
            // The collector is registered before the camera activity launches. The cast requires
            // the host activity to be NormalMainActivity, whose scanLauncher receives the result.
            ScanActivity.start((context.asActivity() as NormalMainActivity).scanLauncher, context.asActivity())
        }
    }


    /**
     * true starts a collector only if none exists, and a repeated call is a no-op. false cancels
     * and clears it. Each camera result fills the code and pays without the member check.
     */
    private fun onEachScanResult(isCloseCamera: Boolean = true) {
        if (isCloseCamera && scanJob == null) {
            scanJob = normalMainViewModel.scanResultFlow
                .onEach {
                    PosLogger.log("orderPay", "扫码支付获取结果：" + it + "} ")
                    binding.scanCodeNumPadView.input = it
                    binding.tvScanCode.text = it
                    binding.scanCodeNumPadView.input = it
                    scanCodePayment()
                }.launchIn(lifecycleScope)
        } else if (!isCloseCamera) {
            scanJob?.cancel()
            scanJob = null
        }
    }

    /**
     * Switches between the default scan page and the manual input page.
     */
    private fun setPageInput(showInputPage: Boolean) {
        if (showInputPage) {
            binding.conScanDefault.gone()
            binding.conInputPayCode.visible()
        } else {
            binding.conScanDefault.visible()
            binding.conInputPayCode.gone()
        }
    }

    /**
     * Resets the guard, flRoot and default page so the next showDialog starts clean. Success paths
     * pass false to keep the wipe-zero applied, while cancels and errors undo it; the payment
     * service is always stopped.
     */
    fun dismissDialog(cancelWipeZero: Boolean = true) {
        super.dismiss()
        isPaying = false
        binding.flRoot.visible()
        setPageInput(false)
        onEachScanResult(false)
        if (cancelWipeZero) orderViewModel.cancelWipeZero()
        orderViewModel.cancelAlipay()
    }
}
