/*
 * Shows a dialog that cannot be dismissed by the user while it polls the scan-payment result for
 * the current order, and lets the cashier settle the payment by hand. showDialog stores the
 * transaction ids, starts the circle-check timer and sends the first query. Each pending answer
 * schedules another query one second later, until cancelAutoQuery is set or the dialog closes.
 * PAID is booked through scanPaymentSuccess, and PAY_CANCELED shows the failure panel. The buttons
 * re-scan, refresh or record a manual supplement, and dismissDialog resets panels and flags so the
 * instance can be reused.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.util.PaymentUtil
import com.weltanix.lib_data.remote.entity.ScanPaymentResp
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogScanPaymentQueryResultBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.QuickPayViewModel

class ScanQuickPayResultQueryDialog(
    context: Context,
    val success: () -> Unit,
    val cancel: () -> Unit,
) : BaseDialog(context) {

    companion object {
        /**
         * The delay in milliseconds between one query result and the next automatic query, used by
         * reQuery.
         */
        const val CIRCLE_CROP_TIME = 1_000L
        const val CIRCLE_TIME = 60_000L
    }


    /**
     * Comes from the activity's ViewModelProvider, so this dialog works on the same order and
     * repository as the rest of that activity.
     */
    internal val orderViewModel: QuickPayViewModel = ViewModelProvider(
        context.asActivity(),
        ViewModelProvider.NewInstanceFactory()
    ).get(QuickPayViewModel::class.java)


    // 扫码结果
    internal val binding = DialogScanPaymentQueryResultBinding.inflate(LayoutInflater.from(context))

    /**
     * Started in showDialog, and cancelled on success, failure, manual confirmation, cancel and
     * dismiss.
     */
    private val circleCheckTimer: QuickPayCircleCheckTimer by lazy {
        QuickPayCircleCheckTimer(this, context)
    }

    private var clientSn = ""
    private var transSn: String? = null


    /**
     * Reset to zero by showDialog before the first query, and only used in the log line.
     */
    @Volatile
    internal var queryCount = 0

    /**
     * Set before the booking call starts, so later query results stop at the entry checks and each
     * showing books success once.
     */
    @Volatile
    private var isSuccess = false
    /**
     * The number of seconds of countDown during which query results still refresh the paying hint.
     */
    var showConfirmTime = 15L
    /**
     * While true, pending results do not schedule the next poll; dismissDialog clears it.
     */
    var cancelAutoQuery = false
    var countDown = 0L

    /**
     * Assigned only in showDialog, which must therefore run before supplement reads it.
     */
    private lateinit var payCode: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initListener()
    }

    private fun initListener() {
        // Consuming every key event keeps the back key from closing the dialog.
        setOnKeyListener { _, _, _ ->
            // 禁止返回退出
            true
        }
        binding.run {
            tvSupplementYes.clicksFlow(lifecycleScope) {
                PosLogger.log("orderPay","秒付，点击[支付成功]，支付补录结账${orderViewModel.currentOrder.orderNo}")
                supplement()
            }
            tvSupplementNo.clicksFlow(lifecycleScope) {
                PosLogger.log("orderPay","秒付，点击[关闭,重新扫码],${orderViewModel.currentOrder.orderNo}")
                cancelPay()
            }
            tvPaidSuccess.clicksFlow(lifecycleScope) {
                PosLogger.log("orderPay","秒付，点击[已支付]，弹出二次确认${orderViewModel.currentOrder.orderNo}")
                // Stops the timer and further polls before the paying panel is swapped for the
                // supplement confirmation.
                circleCheckTimer.cancel()
                cancelAutoQuery = true
                clSupplement.visible()
                clPaying.gone()
            }
            tvPaidTimeout.clicksFlow(lifecycleScope) {
                PosLogger.log("orderPay","秒付，点击[手动刷新]，调取支付查询${orderViewModel.currentOrder.orderNo}")
                // This manual query schedules no further polls, and its callback toasts cancel,
                // pending or network messages.
                cancelAutoQuery = true
                queryScanPaymentResult {
                    ToastUtil.errorToast(it)
                }
            }
            tvPaidFailure.clicksFlow(lifecycleScope) {
                PosLogger.log("orderPay","秒付，点击[重新扫码]，重新扫码${orderViewModel.currentOrder.orderNo}")
                cancelPay()
            }
//            接口返回支付失败
            tvFailurePay.clicksFlow(lifecycleScope) {
                PosLogger.log("orderPay","秒付，接口返回支付失败，重新扫码${orderViewModel.currentOrder.orderNo}")
                cancelPay()
            }
        }
    }

    private fun cancelPay() {
        // cancelAutoQuery is set before the callbacks run, so a result still in flight does not
        // restart polling.
        circleCheckTimer.cancel()
        isSuccess = false
        cancelAutoQuery = true
        cancel.invoke()
        dismissDialog()
    }

    private fun supplement() {
        // Books the order's whole unpaid amount under the manual-supplement group, using the
        // subject that PaymentUtil derives from the pay code and both transaction ids. If the
        // booking fails, the dialog stays on the supplement panel.
        loadingDialog.showDialog("补录中")
        val scanType = PaymentUtil.getScanManualType(payCode)
        PosLogger.log("orderPay","秒付 支付失败，手动补录,orderNo:${orderViewModel.currentOrder.orderNo} payCode:${payCode} transSn: $transSn")
        orderViewModel.supplementPayment(
            SubjectModel(
                paySubjectCode = scanType.subjectCode,
                paySubjectGroupCode = SubjectGroupType.manualsupplement.groupCode,
                paySubjectGroupName = SubjectGroupType.manualsupplement.groupName,
                paySubjectName = scanType.subjectName
            ),
            orderViewModel.currentOrder.orderUnPaidPayAmount,
            transSn,
            clientSn,
            {
                ToastUtil.successToast("手动补录成功")
                loadingDialog.dismiss()
                dismissDialog()
                success.invoke()
            }, {
                loadingDialog.dismiss()
                ToastUtil.errorToast("手动补录失败:${it}")
            }
        )
    }

    fun showDialog(resp: ScanPaymentResp?, payCode: String, clientSn: String) {
        // Shown first because queryScanPaymentResult returns at once while isShowing is false.
        super.show()
        this.transSn = resp?.transSn
        this.clientSn = clientSn
        this.payCode = payCode
        // Example: transStatus ENTER_PASSWORD gives the password hint and a 30 second window; any
        // other status or a null resp gives the default title and 15.
        if ("ENTER_PASSWORD" == resp?.transStatus) {
            showConfirmTime = 30L
            binding.tvPayingHint.text = context.getString(R.string.dialog_scan_input_password)
        } else {
            showConfirmTime = 15L
            binding.tvPayingHint.text = context.getString(R.string.dialog_scan_result_title)
        }
        circleCheckTimer.start()
        queryCount = 0
        queryScanPaymentResult()
    }

    fun dismissDialog() {
        super.dismiss()
        circleCheckTimer.cancel()
        binding.clFailure.gone()
        binding.clPaying.visible()
        binding.clSupplement.gone()
        binding.empty.visible()
        binding.groupConfirm.gone()
        binding.groupPayingSuccess.gone()
        binding.tvConnect.text = ""
        isSuccess = false
        cancelAutoQuery = false
    }

    private fun queryScanPaymentResult(
        onFailure: ((msg: String) -> Unit)? = null,
    ) {
        // 主动查询或轮询查询 避免冲突
        if (isSuccess) return
        // 如果被关闭 则不执行轮询
        if (!isShowing) return
        queryCount++
        PosLogger.log("orderPay","扫码支付，第${queryCount}次支付查询")
        orderViewModel.payRepository.scanPaymentQuery(
            transSn,
            clientSn,
            orderViewModel.currentOrder,
            {
                // 弹窗已关闭（如已点击重新扫码）则忽略本次结果；已支付(PAID)仍需入账
                if (!isShowing && it.payStatus != "PAID") return@scanPaymentQuery
                when (it.payStatus) {
                    "PAID" -> {
                        // 支付成功 主动回调
                        scanPaymentSuccess(it)
                    }
                    "PAY_CANCELED" -> {
                        // onFailure is set only for manual refresh, so polling shows no toast;
                        // both paths show the failure panel and play the cancel speech.
                        onFailure?.invoke("支付取消")
                        PosLogger.log(
                            "orderPay",
                            "秒付，支付查询失败,$it  orderNo:${orderViewModel.currentOrder.orderNo} "
                        )
                        scanPaymentFailure()
                        orderViewModel.payRepository.paymentCancelSpeech()
                    }
                    else -> {
                        // Any status other than PAID or PAY_CANCELED counts as pending, and the
                        // next poll is scheduled first.
                        if (cancelAutoQuery.not()) {
                            reQuery()
                        }
                        if ("ENTER_PASSWORD"==it.transStatus) {
                            onFailure?.invoke(context.getString(R.string.dialog_scan_input_password))
                        } else {
                            onFailure?.invoke(it.message)
                        }
                        // When countDown exceeds showConfirmTime, for example 16 against 15, the
                        // hint is left as it is; until then it follows the latest transStatus.
                        if (countDown > showConfirmTime) {
                            return@scanPaymentQuery
                        } else {
                            // 更新支付中提示
                            if ("ENTER_PASSWORD"==it.transStatus) {
                                binding.tvPayingHint.text =context.getString(R.string.dialog_scan_input_password)
                            } else {
                                binding.tvPayingHint.text =context.getString(R.string.dialog_scan_result_title)
                            }
                        }
                    }
                }
            },
            { it: Failure ->
                PosLogger.log(
                    "orderPay",
                    "秒付，查询支付结果失败 $it , transSn:$transSn,clientSn:${clientSn} orderNo： ${orderViewModel.currentOrder.orderNo}"
                )
                // Speech and a toast play only for a manual refresh; a failed poll retries
                // silently.
                if (onFailure != null ) {
                    orderViewModel.payRepository.paymentFailedSpeech("扫码")
                    onFailure.invoke(it.message ?: "")
                }
                if (cancelAutoQuery.not()) {
                    reQuery()
                }
            }
        )
    }

    private fun reQuery() {
        // Runs the next query on the main thread after CIRCLE_CROP_TIME. The post is never
        // removed, so the entry checks are what stop the chain.
        binding.groupConfirm.postDelayed({
            queryScanPaymentResult()
        }, CIRCLE_CROP_TIME)
    }

    private fun scanPaymentFailure() {
        PosLogger.log(
            "orderPay",
            "秒付,支付失败, transSn:${transSn}，clientSn:${clientSn},orderNo:${orderViewModel.currentOrder.orderNo} 显示支付失败页面"
        )
        binding.clFailure.visible()
        binding.clPaying.gone()
        circleCheckTimer.cancel()

    }

    /**
     * 扫码支付成功
     */
    private fun scanPaymentSuccess(resp: ScanPaymentResp) {
        // Guards against a poll and a manual refresh both returning PAID; dismissDialog clears the
        // flag after booking.
        if (isSuccess) return
        isSuccess = true
        circleCheckTimer.cancel()
        PosLogger.log("orderPay", "秒付,支付成功，支付结束 $resp")
        orderViewModel.scanPaymentSuccess(clientSn, resp) {
            success.invoke()
            dismissDialog()
        }
    }
}
