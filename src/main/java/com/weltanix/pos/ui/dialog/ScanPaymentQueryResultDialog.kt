/*
 * Shows a blocking dialog while a scan payment's final result is polled, and records the payment
 * once it is confirmed. showDialog stores the identifiers, picks the confirmation threshold,
 * starts the CircleCheckTimer and fires the first query. queryScanPaymentResult then loops through
 * reQuery every second until the result is PAID (success), PAY_CANCELED (failure panel), the
 * dialog closes or cancelAutoQuery is set. The timer writes countDown and, past showConfirmTime,
 * shows the manual buttons: supplement, manual refresh or rescan. dismissDialog resets every view
 * and flag so the same instance can be shown again.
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
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.util.PaymentUtil
import com.weltanix.lib_data.remote.entity.ScanPaymentResp
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogScanPaymentQueryResultBinding
import com.weltanix.pos.enums.ScanPayingStatus
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.OrderViewModel
import com.weltanix.pos.viewmodel.PresentationViewModel

class ScanPaymentQueryResultDialog(context: Context, val success: () -> Unit, val cancel: () -> Unit) :
    BaseDialog(context) {
    /**
     * Both view models are fetched from the host activity's store, so currentOrder and the
     * repositories are the same instances the activity uses.
     */
    private val presentationViewModel = ViewModelProvider(
        context.asActivity(),
        ViewModelProvider.NewInstanceFactory()
    ).get(PresentationViewModel::class.java)

    internal val orderViewModel: OrderViewModel = ViewModelProvider(
        context.asActivity(),
        ViewModelProvider.NewInstanceFactory()
    ).get(OrderViewModel::class.java)

    internal val binding: DialogScanPaymentQueryResultBinding

    private var clientSn: String = ""
    /**
     * Elapsed seconds after which the timer shows the manual options; showDialog sets it to 30 or
     * 15.
     */
    var showConfirmTime: Long = 15

    private var transSn: String? = null

    /**
     * Incremented once per query and shown in red by the timer; showDialog and dismissDialog reset
     * it to 0.
     */
    @Volatile
    internal var queryCount = 0
    /**
     * Assigned only in showDialog; supplement reads it, so calling supplement before any
     * showDialog would throw UninitializedPropertyAccessException.
     */
    private lateinit var payCode: String

    /**
     * Set when a PAID result is first handled, so the order is recorded once per showing even if
     * several queries return PAID.
     */
    @Volatile
    private var isSuccess = false

    init {
        binding = DialogScanPaymentQueryResultBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * A single lazy timer instance is reused; it is cancelled on every close path and restarted by
     * showDialog.
     */
    private val circleCheckTimer: CircleCheckTimer by lazy {
        CircleCheckTimer(this, context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initListener()
    }

    private fun initListener() {
        // Returning true consumes every key, including back, so only the dialog's own buttons can
        // close it.
        setOnKeyListener { _, _, _ ->
            true
        }
        //支付补录确定
        binding.tvSupplementYes.clicksFlow(lifecycleScope) {
            PosLogger.log(
                "orderPay",
                "扫码支付，点击[支付成功]，支付补录结账" + orderViewModel.currentOrder.orderNo
            )
            supplement()
        }
        //支付补录取消 重新扫码
        binding.tvSupplementNo.clicksFlow(lifecycleScope) {
            PosLogger.log("orderPay", "扫码支付，点击[关闭,重新扫码]，" + orderViewModel.currentOrder.orderNo)
            cancelPay()
        }
        // Stops both the timer and the automatic polling, then replaces the paying panel with the
        // supplement confirmation, where tvSupplementYes and tvSupplementNo decide.
        binding.tvPaidSuccess.clicksFlow(lifecycleScope) {
            PosLogger.log("orderPay", "扫码支付，点击[已支付]，弹出二次确认" + orderViewModel.currentOrder.orderNo)
            circleCheckTimer.cancel()
            cancelAutoQuery = true
            binding.clSupplement.visible()
            binding.clPaying.gone()
        }
        binding.tvPaidTimeout.clicksFlow(lifecycleScope) {
            PosLogger.log("orderPay", "扫码支付，点击[手动刷新]，调取支付查询" + orderViewModel.currentOrder.orderNo)
            // Stops the automatic loop so that this manual query does not start a new chain of
            // polls. Because onFailure is passed, any non-final result or error is shown as a
            // toast.
            cancelAutoQuery = true
            queryScanPaymentResult {
                ToastUtil.errorToast(it)
            }
        }
        binding.tvPaidFailure.clicksFlow(lifecycleScope) {
            PosLogger.log("orderPay", "扫码支付，点击[重新扫码]，重新扫码" + orderViewModel.currentOrder.orderNo)
            cancelPay()
        }
        binding.tvFailurePay.clicksFlow(lifecycleScope) {
            PosLogger.log(
                "orderPay",
                "扫码支付，接口返回支付失败，重新扫码" + orderViewModel.currentOrder.orderNo
            )
            cancelPay()
        }
    }


    /**
     * When true, non-final results and query errors no longer schedule reQuery. It is set by the
     * timer's finish, by tvPaidSuccess and by the manual refresh, and cleared by cancelPay and
     * dismissDialog.
     */
    var cancelAutoQuery = false

    /**
     * Stops the timer and clears the flags, then closes the dialog through dismissDialog so that
     * its views are reset.
     */
    private fun cancelPay() {
        circleCheckTimer.cancel()
        isSuccess = false
        cancelAutoQuery = false
        cancel()
        dismissDialog()
    }

    /**
     * 扫码支付补录
     */
    private fun supplement() {
        // Records the order's remaining unpaid amount under the manual supplement group. The
        // subject is derived from payCode and tagged with transSn and clientSn. On failure the
        // dialog stays open with an error toast, so the user can retry or rescan.
        loadingDialog.showDialog("补录中")
        val subjectType = PaymentUtil.getScanManualType(payCode)
        PosLogger.log(
            "orderPay", "扫码支付 支付失败，手动补录," +
                    "orderNo:" + orderViewModel.currentOrder.orderNo + " payCode:" + payCode
                    + " transSn: " + transSn
        )
        orderViewModel.supplementPayment(
            SubjectModel(
                paySubjectCode = subjectType.subjectCode,
                paySubjectGroupCode = SubjectGroupType.manualsupplement.groupCode,
                paySubjectGroupName = SubjectGroupType.manualsupplement.groupName,
                paySubjectName = subjectType.subjectName
            ),
            orderViewModel.currentOrder.orderUnPaidPayAmount,
            transSn, clientSn, {
                ToastUtil.successToast("手动补录成功", context)
                loadingDialog.dismiss()
                dismissDialog()
                success()
            }, {
                loadingDialog.dismiss()
                ToastUtil.errorToast("手动补录失败:$it", context)
            })
    }

    fun showDialog(resp: ScanPaymentResp?, payCode: String, clientSn: String) {
        // show() runs first so that onCreate attaches the listeners on the first display before
        // polling starts.
        this.show()
        this.transSn = resp?.transSn
        this.clientSn = clientSn
        this.payCode = payCode
        //需要商家密码，结果倒计时30s，不需要商家密码，结果倒计时15s
        if ("ENTER_PASSWORD" == resp?.transStatus) {
            presentationViewModel.scanPayingStatus.postValue(ScanPayingStatus.SHOP_PASSWORD)
            showConfirmTime = 30L
            binding.tvPayingHint.text = context.getString(R.string.dialog_scan_input_password)
        } else {
            showConfirmTime = 15L
            binding.tvPayingHint.text = context.getString(R.string.dialog_scan_result_title)
        }
        // queryCount is reset after the timer starts and before the first query, so the first
        // logged query is number 1.
        circleCheckTimer.start()
        queryCount = 0
        queryScanPaymentResult()
    }

    /**
     * Brings the layout back to its initial state (paying panel visible, failure, supplement and
     * button groups hidden) and clears isSuccess, queryCount and cancelAutoQuery, so the next
     * showDialog starts clean.
     */
    fun dismissDialog() {
        dismiss()
        circleCheckTimer.cancel()
        binding.clFailure.gone()
        binding.clPaying.visible()
        binding.clSupplement.gone()
        binding.empty.visible()
        binding.groupConfirm.gone()
        binding.groupPayingSuccess.gone()
        binding.tvConnect.text = ""
        isSuccess = false
        queryCount = 0
        cancelAutoQuery = false
    }

    /**
     * Elapsed seconds written by CircleCheckTimer on each tick; the query loop compares it with
     * showConfirmTime.
     */
    var countDown = 0L


    companion object {
        /**
         * Timer length is 60 s; CIRCLE_CROP_TIME is the 1 s delay between automatic queries.
         */
        const val CIRCLE_TIME: Long = 60 * 1000
        const val CIRCLE_CROP_TIME: Long = 1000
    }

    /**
     * A null onFailure marks an automatic poll. A non-null onFailure marks the manual refresh,
     * whose problems are reported to the user instead of retried.
     */
    private fun queryScanPaymentResult(
        onFailure: ((String) -> Unit)? = null,
    ) {

        if (isSuccess) {
            return
        }

        // Ends the polling chain once the dialog has been dismissed, including delayed reQuery
        // callbacks that were already scheduled.
        if (!isShowing) {
            return
        }
        queryCount++
        PosLogger.log(
            "orderPay",
            "扫码支付，第" + queryCount + "次支付查询"
        )
        orderViewModel.payRepository.scanPaymentQuery(transSn, clientSn, orderViewModel.currentOrder,
            {
                // 弹窗已关闭（如已点击重新扫码）则忽略本次结果；已支付(PAID)仍需入账
                if (!isShowing && it.payStatus != "PAID") return@scanPaymentQuery
                when (it.payStatus) {
                    "PAID" -> {
                        scanPaymentSuccess(it)
                    }

                    "PAY_CANCELED" -> {
                        onFailure?.invoke("支付取消")
                        PosLogger.log(
                            "orderPay",
                            "扫码支付，支付查询失败," + it + "  orderNo:" + orderViewModel.currentOrder.orderNo + " "
                        )
                        orderViewModel.payRepository.paymentCancelSpeech()
                        scanPaymentFailure()

                    }

                    else -> {
                        // The next poll is scheduled before the messages are handled, so the loop
                        // continues even though the result is neither PAID nor cancelled.
                        if (!cancelAutoQuery) {
                            reQuery()
                        }
                        if ("ENTER_PASSWORD" == it.transStatus) {
                            onFailure?.invoke(context.getString(R.string.dialog_scan_input_password))

                        } else {
                            onFailure?.invoke(it.message)
                        }
                        // The hint is updated only before the threshold; after it, the timer has
                        // already switched to the check text. Example: countDown 10 with
                        // showConfirmTime 15 updates the hint, and countDown 20 leaves it
                        // unchanged.
                        if (countDown <= showConfirmTime) {
                            if ("ENTER_PASSWORD" == it.transStatus) {
                                presentationViewModel.scanPayingStatus.postValue(ScanPayingStatus.SHOP_PASSWORD)
                                binding.tvPayingHint.text =
                                    context.getString(R.string.dialog_scan_input_password)
                            } else {
                                presentationViewModel.scanPayingStatus.postValue(ScanPayingStatus.SHOP_LOADING)
                                binding.tvPayingHint.text =
                                    context.getString(R.string.dialog_scan_result_title)
                            }
                        }
                    }
                }
            }, {
                PosLogger.log(
                    "orderPay",
                    "扫码支付，查询支付结果失败 $it , transSn:$transSn,clientSn:$clientSn orderNo： ${orderViewModel.currentOrder.orderNo}"
                )
                // A manual refresh plays the failure speech and reports the error without
                // retrying; an automatic poll retries unless the loop has been stopped.
                if (onFailure != null) {
                    orderViewModel.payRepository.paymentFailedSpeech("扫码")
                    onFailure.invoke(it.message ?: "")
                } else {
                    if (!cancelAutoQuery) {
                        reQuery()
                    }
                }
            })
    }

    private fun reQuery() {
        // The view's handler runs the query on the main thread 1000 ms later; groupConfirm serves
        // only as the host for the delay.
        binding.groupConfirm.postDelayed({
            queryScanPaymentResult()
        }, CIRCLE_CROP_TIME)
    }

    private fun scanPaymentFailure() {
        PosLogger.log(
            "orderPay",
            "扫码支付失败, transSn:${transSn}，clientSn:$clientSn,orderNo:${orderViewModel.currentOrder.orderNo} 显示支付失败页面"
        )
        // No reQuery is scheduled on this path and the timer is cancelled, so polling stops and
        // the failure panel waits for tvFailurePay.
        presentationViewModel.scanPayingStatus.postValue(ScanPayingStatus.FAILURE)
        binding.clFailure.visible()
        binding.clPaying.gone()
        circleCheckTimer.cancel()
    }

    private fun scanPaymentSuccess(resp: ScanPaymentResp) {
        // Guards against a second PAID result, for example from a manual query overlapping an
        // automatic one; dismissDialog clears the flag after success runs.
        if (isSuccess) {
            return
        }
        isSuccess = true
        circleCheckTimer.cancel()
        PosLogger.log("orderPay", "扫码支付成功，支付结束 $resp")
        orderViewModel.scanPaymentSuccess(clientSn, resp) {
            success()
            dismissDialog()
        }
    }
}
