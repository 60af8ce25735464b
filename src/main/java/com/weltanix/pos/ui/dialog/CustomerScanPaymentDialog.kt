/*
 * Shows a QR code for the customer to scan and pay the current order, then polls the payment
 * result until it is paid or canceled, or until the cashier settles it by hand. showDialog first
 * calls wipeZeroAmount, and only in its callback does createQrCode request a code, start both
 * timers and start the polling chain of queryScanPaymentResult and reQuery. countDown, advanced by
 * payCheckTimer, is shared state: the chain keeps going only while it is below 90, and after
 * showConfirmTime seconds the manual paid/rescan buttons take over the screen. Cancel, success and
 * manual recording all end in dismissDialog, which stops the timers and resets isSuccess so the
 * dialog can be shown again.
 */
package com.weltanix.pos.ui.dialog

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.dip2px
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_data.remote.entity.ScanPaymentResp
import com.weltanix.lib_printer.printer.util.createQRImage
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogCustomerScanPaymentBinding
import com.weltanix.pos.enums.ScanPayingStatus
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.OrderViewModel
import com.weltanix.pos.viewmodel.PresentationViewModel
import java.math.BigDecimal

class CustomerScanPaymentDialog(val activity: Activity) : BaseDialog(activity) {
    private lateinit var binding: DialogCustomerScanPaymentBinding
    /**
     * Scoped to the host activity, so the dialog reads and changes the same order state as the
     * screen that opened it.
     */
    private val orderViewModel: OrderViewModel = ViewModelProvider(
        context.asActivity(),
        ViewModelProvider.NewInstanceFactory()
    )[OrderViewModel::class.java]
    private val presentationViewModel: PresentationViewModel = ViewModelProvider(
        context.asActivity(),
        ViewModelProvider.NewInstanceFactory()
    )[PresentationViewModel::class.java]
    private lateinit var animator: ObjectAnimator
    /**
     * Client serial of the current code request; each createQrCode replaces it, so queries,
     * success and supplement refer to the latest code.
     */
    private var clientSn: String = ""
    private var transSn: String? = null
    /**
     * Close confirmation: choice 0 cancels the payment, 1 requests a fresh code, 2 records the
     * payment by hand.
     */
    private val confirmDialog by lazy {
        CustomerScanCloseConfirmDialog(activity) {
            when (it) {
                0 -> {
                    cancelPayment()
                }
                1 -> {
                    createQrCode()
                }
                2 -> {
                    supplement()
                }
            }
        }
    }

    /**
     * Seconds elapsed since payCheckTimer started; 90 marks polling as stopped, because reQuery is
     * only scheduled while it is below 90.
     */
    var countDown = 0L
    /**
     * Seconds after which the manual paid/rescan buttons replace the progress view.
     */
    var showConfirmTime = 30L
    private val payCheckTimer by lazy {
        object : CountDownTimer(1000 * 90, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: with 55000 ms left, 90 - 55 = 35 s have elapsed, which is past 30, so
                // tvTimer shows 5.
                countDown = (90 - millisUntilFinished / 1000)
                if (countDown > showConfirmTime) {
                    binding.tvTimer.visible()
                    binding.tvTimer.text = context.getString(
                        R.string.timer_format, (countDown - showConfirmTime).toString()
                    )
                    binding.groupConfirm.visible()
                    binding.clPaying.visible()
                    binding.clLoading.gone()
                    animator.cancel()
                    binding.tvPayingHint.text = context.getString(R.string.dialog_scan_result_check)
                    // After 40 s a red counter of the elapsed seconds is appended, e.g. 45次 at 45
                    // s.
                    if (countDown > 40) {
                        binding.tvConnect.visible()
                        binding.tvConnect.buildSpannableString {
                            addText("请耐心等待，正在努力连接支付通道")
                            addText(("$countDown" + "次")) {
                                setColor(
                                    Color.parseColor("#FF0000")
                                )
                            }
                        }
                    }
                }
            }

            override fun onFinish() {
                PosLogger.log(
                    "orderPay",
                    "二维码收款，支付查询结束，${orderViewModel.currentOrder.orderNo}"
                )
                // Setting 90 ends the query chain in queryScanPaymentResult.
                countDown = 90
                binding.tvTimer.gone()
                binding.tvConnect.gone()
            }
        }
    }
    private val codeCheckTimer by lazy {
        // Lifetime of the displayed code: after two minutes the presentation is told the code
        // expired and tvQrCode, which a successful render hides, is shown again.
        object : CountDownTimer(2 * 60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                presentationViewModel.scanPayingStatus.postValue(ScanPayingStatus.CUSTOMER_QR_OVERDUE)
                binding.tvQrCode.visible()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCustomerScanPaymentBinding.inflate(LayoutInflater.from(this.context))
        setContentView(binding.root)
        // Together with the key listener that consumes every key, this leaves the dialog's own
        // buttons as the only way to close it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initListener()
        initView()
    }

    private fun initListener() {
        setOnKeyListener { dialog, keyCode, _ -> true }
        // Closing goes through the confirmation dialog rather than dismissing directly.
        binding.ivClose.clicksFlow(lifecycleScope) {
            confirmDialog.show()
        }
        binding.tvUpdateQr.clicksFlow(lifecycleScope) {
            createQrCode()
        }
        binding.tvSupplementYes.clicksFlow(lifecycleScope) {
            PosLogger.log("orderPay","二维码收款，点击[支付成功]，支付补录结账${orderViewModel.currentOrder.orderNo}")
            supplement()
        }
        binding.tvSupplementNo.clicksFlow(lifecycleScope) {
            PosLogger.log("orderPay","二维码收款，点击[关闭,重新扫码]，支付补录结账${orderViewModel.currentOrder.orderNo}")
            createQrCode()
        }
        binding.tvPaidSuccess.clicksFlow(lifecycleScope) {
            PosLogger.log("orderPay","二维码收款，点击[已支付]，弹出二次确认${orderViewModel.currentOrder.orderNo}")
            // Marking the payment as paid stops the timer and, via countDown = 90, the query
            // chain, then asks for confirmation in clSupplement.
            payCheckTimer.cancel()
            countDown = 90
            binding.clSupplement.visible()
            binding.clPaying.gone()
        }
        binding.tvPaidFailure.clicksFlow(lifecycleScope) {
            PosLogger.log("orderPay","二维码收款，点击[重新扫码]，重新扫码${orderViewModel.currentOrder.orderNo}")
            createQrCode()
        }
        binding.tvFailurePay.clicksFlow(lifecycleScope) {
            PosLogger.log("orderPay","二维码收款，扫码请求支付失败，重新扫码${orderViewModel.currentOrder.orderNo}")
            createQrCode()
        }
    }

    private fun initView() {
        // Spinner shown while waiting for a result; showLoading starts it, and the paying,
        // password and failure views cancel it.
        animator =
            ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f).apply {
                duration = 2000
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }

        // Keeps the unpaid amount current; the yuan sign is drawn at 60% size.
        orderViewModel.currentOrderData.observe(this) {
            binding.tvUnpaidAmount.buildSpannableString {
                addText("¥") { setScale(0.6f) }
                addText(it?.orderUnPaidPayAmount.transform())
            }
        }
    }

    private fun cancelPayment() {
        // Undoes the wipe applied in showDialog before reporting the cancel.
        orderViewModel.cancelWipeZero()
        presentationViewModel.scanPayingStatus.postValue(ScanPayingStatus.CANCEL)
        dismissDialog()
    }

    private fun createQrCode() {
        clientSn = orderViewModel.coreServer.createClientSn()
        orderViewModel.payRepository.customerScanPayment(clientSn, orderViewModel.currentOrder, {
            presentationViewModel.payQrCode = it.qrCode
            presentationViewModel.scanPayingStatus.postValue(ScanPayingStatus.CUSTOMER_UPDATE_QR)
            codeCheckTimer.start()
            countDown = 0
            binding.clSupplement.gone()
            binding.clPaying.gone()
            binding.clFailure.gone()
            binding.clRight.visible()
            binding.clLeft.visible()
            // Cancel before start restarts the 90 s window for each new code.
            payCheckTimer.cancel()
            countDown = 90
            payCheckTimer.start()
            showLoading()
            // Renders a 260 dp square bitmap; only when it is non-null is the placeholder text
            // hidden.
            createQRImage(it.qrCode, 260.dip2px().toInt(), 260.dip2px().toInt())?.let { bitmap ->
                binding.tvQrCode.gone()
                binding.ivQrCode.setImageBitmap(bitmap)
            }
            // Starts the one-second polling chain for this code.
            reQuery()

        }, { e ->
            e.message?.let { with(ToastUtil) { it.errorToast() } }
        })
    }

    private fun showLoading() {
        binding.clLoading.visible()
        animator.start()
    }

    fun showDialog() {
        super.show()
        orderViewModel.wipeZeroAmount("2") {
            presentationViewModel.scanPayingStatus.postValue(ScanPayingStatus.CUSTOMER_START)
            createQrCode()
            // Redrawn here because the wipe changes the unpaid amount.
            binding.tvUnpaidAmount.buildSpannableString {
                addText("¥") { setScale(0.6f) }
                addText(orderViewModel.currentOrder.orderUnPaidPayAmount.transform())
            }
        }
        // Resets the query counter that is only used in the log lines. The code is asked for once,
        // above, for the wiped amount.
        queryCount = 0
    }

    fun dismissDialog() {
        // isShowing turns false here, so any pending reQuery returns without querying.
        super.dismiss()
        payCheckTimer.cancel()
        countDown = 90
        codeCheckTimer.cancel()
        animator.cancel()
        binding.clPaying.gone()
        binding.clSupplement.gone()
        binding.clFailure.gone()
        binding.groupConfirm.gone()
        // Reset so a later showDialog can accept another PAID result.
        isSuccess = false
    }

    @Volatile
    private var queryCount = 0 //查询次数
    /**
     * Set by the first PAID result; blocks further queries and a second success handling.
     */
    @Volatile
    private var isSuccess = false
    /**
     * Asks once for the payment state of clientSn. Without onFailure, each pending result or query
     * error schedules the next query one second later while countDown is below 90, so the chain
     * ends on PAID, PAY_CANCELED, timeout, manual confirmation or dismissal. With onFailure, no
     * follow-up is scheduled; instead onFailure runs for any result other than PAID and for
     * errors.
     */
    private fun queryScanPaymentResult(onFailure: (() -> Unit)? = null) {
        if (isSuccess) return
        if (!isShowing) return
        queryCount += 1
        PosLogger.log("orderPay","扫码支付，第${queryCount}次支付查询")
        orderViewModel.payRepository.scanPaymentQuery(
            transSn,
            clientSn,
            orderViewModel.currentOrder,
            { payEntity ->
                if (payEntity.payStatus != "PAID") {
                    onFailure?.invoke()
                }
                when (payEntity.payStatus) {
                    "PAID" -> {
                        scanPaymentSuccess(payEntity)
                    }

                    "PAY_CANCELED" -> {
                        PosLogger.log("orderPay","扫码支付，支付查询失败,$payEntity  orderNo:${orderViewModel.currentOrder.orderNo} ")

                        // No further query is scheduled here, so the failure panel stays until a
                        // rescan.
                        scanPaymentFailure()
                        orderViewModel.payRepository.paymentCancelSpeech()
                    }

                    else -> {
                        if (countDown < 90 && onFailure == null) {
                            reQuery()
                        }
                        // Past showConfirmTime the payCheckTimer view owns the screen, so only the
                        // next query is kept, not the progress update.
                        if (countDown > showConfirmTime) return@scanPaymentQuery
                        // An ENTER_PASSWORD state replaces the spinner with the password hint; any
                        // other pending state shows the spinner.
                        if ("ENTER_PASSWORD" == payEntity.transStatus) {
                            binding.clLoading.gone()
                            animator.cancel()
                            binding.clPaying.visible()
                            binding.tvPayingHint.text =
                                context.getString(R.string.dialog_scan_input_password)
                        } else {
                            binding.clPaying.gone()
                            showLoading()
                        }
                    }
                }
            },
            {
                PosLogger.log("orderPay","二维码收款，查询支付结果失败 $it , transSn:$transSn,clientSn:${clientSn} orderNo： ${orderViewModel.currentOrder.orderNo}")
                if (onFailure != null) {
                    orderViewModel.payRepository.paymentFailedSpeech("扫码")
                    onFailure.invoke()
                } else if (countDown < 90) {
                    reQuery()
                }
            })
    }

    private fun reQuery() {
        // 延时1秒后 重新进行查询
        binding.groupConfirm.postDelayed({
            queryScanPaymentResult()
        }, 1000)
    }

    private fun scanPaymentFailure() {
        PosLogger.log("orderPay","二维码收款 ，支付失败, transSn:$transSn，clientSn:$clientSn,orderNo:${orderViewModel.currentOrder.orderNo} 显示支付失败页面")

        // The failure panel replaces both halves of the QR view; tvFailurePay leads back to
        // createQrCode.
        binding.clFailure.visible()
        binding.clRight.gone()
        binding.clLeft.gone()
        payCheckTimer.cancel()
    }

    private fun scanPaymentSuccess(resp: ScanPaymentResp) {
        // Guards against two queries both seeing PAID.
        if (isSuccess) return
        isSuccess = true
        payCheckTimer.cancel()
        PosLogger.log("orderPay","二维码收款，支付成功，支付结束 $resp")
        // Dismissal waits for orderViewModel.scanPaymentSuccess to call back.
        orderViewModel.scanPaymentSuccess(clientSn, resp, {
            presentationViewModel.scanPayingStatus.postValue(ScanPayingStatus.SUCCESS)
            dismissDialog()
        })
    }

    private fun supplement() {
        loadingDialog.showDialog("补录中")
        // Recorded under the manual supplement group with the WECHATREPAIR subject.
        val type = SubjectType.WECHATREPAIR
        PosLogger.log("orderPay","二维码收款 支付失败，手动补录,orderNo:${orderViewModel.currentOrder.orderNo} clientSn:$clientSn transSn: $transSn")

        // Records the current unpaid amount, or zero if none is known, together with this code's
        // serials.
        orderViewModel.supplementPayment(
            SubjectModel(
                paySubjectGroupName = SubjectGroupType.manualsupplement.groupName,
                paySubjectGroupCode = SubjectGroupType.manualsupplement.groupCode,
                paySubjectCode = type.subjectCode,
                paySubjectName = type.subjectName
            ),
            orderViewModel.orderUnPaidPayAmount.value ?: BigDecimal.ZERO,
            transSn,
            clientSn,
            {
                presentationViewModel.scanPayingStatus.postValue(ScanPayingStatus.SUCCESS)
                with(ToastUtil) { "手动补录成功".successToast(context) }
                loadingDialog.dismiss()
                dismissDialog()
            },
            {
                // On failure the QR dialog stays open so the cashier can retry or rescan.
                loadingDialog.dismiss()
                with(ToastUtil) { "手动补录失败:$it".errorToast(context) }
            }
        )
    }

}
