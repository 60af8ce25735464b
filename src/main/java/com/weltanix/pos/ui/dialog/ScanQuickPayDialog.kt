/*
 * Collects a payment code for the current quick-pay order and submits it as a scan payment. The
 * code can come from the number pad, from a hardware scanner read through key events, or from a
 * camera activity whose result arrives on a shared flow. showDialog fills in the code and either
 * pays at once or opens the camera. scanCodePayment checks the order and the code, sets isPaying,
 * shows a loader and calls the repository; the callbacks then route to the success, error or
 * result-query dialogs. isPaying is shared by every entry point and blocks new input, cancelling
 * and re-showing until one of those paths clears it.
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
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.ui.activity.ScanActivity
import com.weltanix.pos.util.ScanUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.QuickPayViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ScanQuickPayDialog(context: Context) : BaseDialog(context) {

    /**
     * Both view models come from the host activity's ViewModelProvider, so this dialog receives
     * the same instances that the activity and other dialogs scoped to it hold. NewInstanceFactory
     * needs a no-argument constructor.
     */
    private val quickPayViewModel: QuickPayViewModel =
        ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory()).get(
            QuickPayViewModel::class.java
        )
    private val normalMainViewModel: NormalMainViewModel =
        ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory()).get(
            NormalMainViewModel::class.java
        )

    /**
     * Assigned in onCreate, which runs on the first show. checkInputScanCode and the lazy dialog
     * callbacks touch binding, so they must not run before the dialog has been shown once.
     */
    lateinit var binding: DialogScanPaymentBinding

    /**
     * A non-null value means camera results are being collected. onEachScanResult keeps at most
     * one such collector.
     */
    private var scanJob: Job? = null

    /**
     * The first callback closes this dialog. The second restores the hidden root view, clears the
     * code and unlocks isPaying so the cashier can try again.
     */
    private val scanPaymentQueryResultDialog: ScanQuickPayResultQueryDialog by lazy {
        ScanQuickPayResultQueryDialog(context, { dismissDialog() }, {
            binding.flRoot.visible()
            binding.tvScanCode.text = ""
            isPaying = false
            binding.scanCodeNumPadView.input = ""
            scanUtil.resetResult("")
        })
    }

    /**
     * Its callback clears the code and isPaying. This is how the PAY_CANCELED path, which leaves
     * isPaying set, returns to input.
     */
    private val paymentErrorDialog by lazy {
        PaymentErrorDialog(context) {
            binding.tvScanCode.text = ""
            isPaying = false
            binding.scanCodeNumPadView.input = ""
            scanUtil.resetResult("")
        }
    }

    private val scanLoadingDialog: ScanLoadingDialog by lazy {
        ScanLoadingDialog(context)
    }

    /**
     * While true, cancelPayment, showDialog, checkInputScanCode, number-pad edits and
     * scanCodePayment all ignore the user or only show a toast.
     */
    var isPaying = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogScanPaymentBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Back and outside touches cannot close the dialog, so closing mid-payment goes only
        // through cancelPayment, which checks isPaying.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initListener()
        initView()
    }

    private fun initListener() {
        // Every key event goes to ScanUtil so that a scanner typing keystrokes is captured; its
        // return value decides whether the event is consumed.
        setOnKeyListener { _, _, event ->
            return@setOnKeyListener scanUtil.dispatchKeyEvent(event)
        }
        // A completed hardware scan passes touchPay = true, so it pays without pressing confirm.
        scanUtil.setOnScanSuccessListener(object : ScanUtil.OnScanSuccessListener {
            override fun onSuccess(result: String) {
                checkInputScanCode(result, true)
            }
        })
    }

    private fun initView() {
        binding.ivClose.clicksFlow(lifecycleScope) {
            cancelPayment()
        }
        binding.ivScanClose.clicksFlow(lifecycleScope) {
            cancelPayment()
        }
        binding.manualInputCode.clicksFlow(lifecycleScope) {
            setPageInput(true)
        }
        // The existing collector is cancelled first, so onScanPayOpenCamera starts a fresh one; if
        // the camera is not allowed, no collector is left running.
        binding.ivScanLogo.clicksFlow(lifecycleScope) {
            onEachScanResult(false)
            onScanPayOpenCamera()
        }
        binding.scanCodeNumPadView.setInputDot(false)
        binding.scanCodeNumPadView.maxLength = 30
        binding.scanCodeNumPadView.defaultInput = ""
        // Edits are dropped while paying, so the code being submitted cannot change under the
        // request.
        binding.scanCodeNumPadView.onInputListener = object : NumberPadView.OnInputListener {
            override fun onChanged(input: String) {
                if (!isPaying) {
                    binding.tvScanCode.text = input
                    scanUtil.resetResult(binding.tvScanCode.value())
                }
            }
        }
        binding.tvConfirm.clicksFlow(lifecycleScope) {
            scanCodePayment()
        }
    }

    /**
     * Refused during a payment. Otherwise all payments are cancelled through the view model before
     * the dialog closes.
     */
    private fun cancelPayment() {
        if (isPaying) {
            ToastUtil.warningToast("正在支付中...")
            return
        }
        quickPayViewModel.cancelAllPayment(true)
        dismissDialog()
    }

    /**
     * With touchPay false, this only fills the field and the number pad.
     */
    fun checkInputScanCode(result: String, touchPay: Boolean = false) {
        if (!isPaying) {
            binding.tvScanCode.text = result
            binding.scanCodeNumPadView.input = binding.tvScanCode.value()
            if (touchPay) {
                scanCodePayment()//直接支付
            }
        }
    }

    /**
     * It is declared after the members that use it, which is fine because those members only run
     * after construction has finished.
     */
    val scanUtil = ScanUtil()

    /**
     * 使用输入或扫描的付款码发起扫码支付
     */
    private fun scanCodePayment() {
        // dismiss() is used here instead of dismissDialog(), so isPaying and the page state are
        // not reset on this path.
        if (!quickPayViewModel.hasGoods()) {
            ToastUtil.errorToast("订单信息为空")
            dismiss()
            return
        }
        if (quickPayViewModel.isSettle()) {
            return dismissDialog()
        }
        // This check runs after the settle check, so an already settled order closes the dialog
        // even during a payment.
        if (isPaying) {
            ToastUtil.errorToast("订单支付中，请稍后操作")
            return
        }
        val scanCode = binding.tvScanCode.value()
        if (scanCode.isEmpty()) {
            ToastUtil.errorToast("请输入或扫描付款码")
            return
        }
        // An invalid code shows the error dialog without setting isPaying.
        val scanType = PaymentUtil.getScanManualType(binding.tvScanCode.value())
        if (scanType == SubjectType.ERROR) {
            paymentErrorDialog.showDialog(
                "付款码无效",
                "请让顾客展示正确的付款码，重新收款"
            )
            return
        }
        // Set before the request so that the scanner, the camera flow and the confirm button
        // cannot start a second payment.
        isPaying = true
        scanLoadingDialog.showDialog()
        PosLogger.log(
            "orderPay",
            "开始调取扫码支付接口,orderNo ${quickPayViewModel.currentOrder.orderNo},cost:${quickPayViewModel.currentOrder.orderUnPaidPayAmount}"
        )
        // One clientSn per attempt is passed to the request, to checkSuccess and to the query
        // dialog, so a later query refers to the same transaction.
        val clientSn = quickPayViewModel.coreServer.createClientSn()
        quickPayViewModel.payRepository.scanPayment(
            payCode = binding.tvScanCode.value(),
            clientSn = clientSn,
            currentOrder = quickPayViewModel.currentOrder,
            onSuccess = { resp ->
                checkSuccess(clientSn, resp)
            },
            onFailure = { fail ->
                PosLogger.log(
                    "orderPay",
                    "扫码支付接口请求失败${fail.code}:${fail.message}"
                )
                scanLoadingDialog.dismiss()
                if (fail is Failure.BusinessFailure) {
                    //明确告知用户，支付失败,直接支付失败
                    isPaying = false
                    // A business failure is a definite answer, so the lock is released and an
                    // error is shown.
                    handlePayFailure(message = "${fail.message}【${fail.code}】")
                } else {
                    // For any other failure the outcome is unknown here, so isPaying stays set and
                    // the query dialog takes over with a null response.
                    PosLogger.log(
                        "orderPay",
                        "扫码支付接口异常${fail.code}:${fail.message},开始弹出查询弹框"
                    )
                    scanPaymentQueryResultDialog.showDialog(
                        resp = null,
                        payCode = binding.tvScanCode.value(),
                        clientSn = clientSn
                    )
                    binding.flRoot.gone()
                }
            })
    }

    private fun checkSuccess(clientSn: String, resp: ScanPaymentResp) {
        // PAID completes the order. PAY_CANCELED shows an error but leaves isPaying for the error
        // dialog's callback to clear. Any other status, including unrecognised strings, is treated
        // as pending and handed to the query dialog.
        when (resp.payStatus) {
            "PAID" -> {
                PosLogger.log(
                    "orderPay",
                    "扫码支付成功，支付结束 ${resp}"
                )
                // The loader stays up until the view model invokes this callback.
                quickPayViewModel.scanPaymentSuccess(clientSn, resp) {
                    scanLoadingDialog.dismiss()
                    ToastUtil.successToast("扫码支付成功")
                    dismissDialog()
                }
            }
            "PAY_CANCELED" -> {
                PosLogger.log(
                    "orderPay",
                    "扫码失败... $resp}"
                )
                handlePayFailure(message = "支付取消")//直接支付失败
                quickPayViewModel.payRepository.paymentCancelSpeech()
            }
            else -> {
                PosLogger.log(
                    "orderPay",
                    "扫码支付中... 支付查询弹框弹出 $resp"
                )
                //支付等待付款中，弹出查弹框进行查询
                scanPaymentQueryResultDialog.showDialog(
                    resp = resp,
                    payCode = binding.tvScanCode.value(),
                    clientSn = clientSn
                )
                binding.flRoot.gone()
                scanLoadingDialog.dismiss()
            }
        }
    }

    /**
     * It does not touch isPaying; each caller decides that itself.
     */
    private fun handlePayFailure(title: String = "支付失败", message: String) {
        //付款失败，展示失败弹框
        paymentErrorDialog.showDialog(title, message)
        scanLoadingDialog.dismiss()
    }

    /**
     * For example, showDialog("123") fills the field and pays at once, while showDialog() clears
     * it and opens the camera. super.show() runs before the binding is used, so onCreate has
     * already created it.
     */
    fun showDialog(content: String = "") {
        if (isPaying) {
            return
        }
        if (!isShowing) {
            super.show()
        }
        binding.tvScanCode.text = content
        scanUtil.resetResult("")
        binding.scanCodeNumPadView.input = content
        binding.tvUnpaidAmount.buildSpannableString {
            // The currency sign is drawn at 0.6 scale before the unpaid amount.
            addText("¥") {
                setScale(0.6f)
            }
            addText(quickPayViewModel.currentOrder.orderUnPaidPayAmount.transform())
        }

        if (content.isNotEmpty()) {
            scanCodePayment()
        } else {
            onScanPayOpenCamera()
        }
    }

    /**
     * The collector starts before the activity launches so its result is caught. The host must be
     * a NormalMainActivity, or the cast throws.
     */
    private fun onScanPayOpenCamera() {
        //判断是否可以启动扫描服务
        if (!normalMainViewModel.isShowCamera()) return
        onEachScanResult()
        ScanActivity.start(
            (context.asActivity() as NormalMainActivity).scanLauncher,
            context.asActivity()
        )
    }

    private fun onEachScanResult(start: Boolean = true) {
        // start = true with a live job does nothing; start = false cancels and clears it. Each
        // result fills the fields and pays, and results arriving during a payment are dropped by
        // scanCodePayment's isPaying check.
        if (start && scanJob == null) {
            scanJob = normalMainViewModel.scanResultFlow
                .onEach {
                    PosLogger.log("orderPay", "秒付，扫码支付获取结果：$it} ")
                    binding.scanCodeNumPadView.input = it
                    binding.tvScanCode.text = it
                    binding.scanCodeNumPadView.input = it
                    scanCodePayment()
                }.launchIn(lifecycleScope)
        } else if (!start) {
            scanJob?.cancel()
            scanJob = null
        }
    }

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
     * Unlocks isPaying and restores the root and scan pages, so the next showDialog starts from
     * the default view.
     */
    fun dismissDialog() {
        super.dismiss()
        isPaying = false
        binding.flRoot.visible()
        setPageInput(false)
    }

}
