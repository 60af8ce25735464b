/*
 * Runs a two-stage checkout in a dialog that cannot be cancelled: first a member card charge,
 * then, if the order stays open, a charge on the scanned payment code. showDialog resets state,
 * seeds the status rows and runs promotions; either promotion outcome leads to the card consume
 * request, and unclear card results go to a query loop. After a card success that leaves the order
 * open, a third row is added and the scan payment starts with the stored paymentCode; hardware
 * scanner key events can later supply a new code. The shared isPaying flag stops scan payments
 * from overlapping. Status rows are updated by index: 0 promotion, 1 card, 2 scan.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.util.PaymentUtil
import com.weltanix.lib_data.remote.entity.MemberCardConsumeReq
import com.weltanix.lib_data.remote.entity.MemberCardConsumeResp
import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.lib_data.remote.entity.ScanPaymentResp
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.pos.R
import com.weltanix.pos.adapter.ScanMemberStatusAdapter
import com.weltanix.pos.adapter.ScanMemberStatusModel
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogScanMemberPaymentBinding
import com.weltanix.pos.util.ScanUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal

class ScanMemberPaymentDialog(context: Context) : BaseDialog(context) {
    /**
     * The provider is keyed on the activity, so it returns the instance already stored there, and
     * order and card state are shared with the host screen.
     */
    private val orderViewModel: OrderViewModel = ViewModelProvider(
        context.asActivity(),
        ViewModelProvider.NewInstanceFactory()
    ).get(OrderViewModel::class.java)
    private lateinit var binding: DialogScanMemberPaymentBinding
    /**
     * Rows handed to the adapter; the scan row at index 2 is only appended after the card step
     * succeeds.
     */
    private val paymentStatusList = mutableListOf<ScanMemberStatusModel>()
    internal var scanMemberStatusAdapter = ScanMemberStatusAdapter()
    /**
     * Kept after sending so that every query in queryMemberPaymentResult resends this same
     * request.
     */
    private var memberCardConsumeReq: MemberCardConsumeReq? = null
    /**
     * Attempts made in the current query round; onMemberQuery resets it to 0.
     */
    private var queryCount = 0
    private var isFromHome = false
    /**
     * Set by showDialog and replaced when a scanner scan arrives while nothing is paying.
     */
    private var paymentCode: String? = null
    internal val scanUtil = ScanUtil()
    /**
     * True from the start of a scan payment request until its result is handled; dismissDialog and
     * both helper dialogs also clear it.
     */
    internal var isPaying = false

    /**
     * Its callback clears isPaying and sets the scanner result to empty, so a new scan can start a
     * payment.
     */
    private val paymentErrorDialog: PaymentErrorDialog by lazy {
        PaymentErrorDialog(context) {
            isPaying = false
            scanUtil.resetResult("")
        }
    }
    /**
     * The first callback marks the scan row with status 0, the value used after success; the
     * second only frees isPaying and resets the scanner, as paymentErrorDialog does.
     */
    private val scanPaymentQueryResultDialog: ScanPaymentQueryResultDialog by lazy {
        ScanPaymentQueryResultDialog(
            context,
            {
                isPaying = false
                scanMemberStatusAdapter.updateItemStatus(2, 0)
            },
            {
                isPaying = false
                scanUtil.resetResult("")
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogScanMemberPaymentBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Outside touches and the back key do not close the dialog, so it closes only through
        // tvClose or the code paths that call dismissDialog or dismiss.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initListener()
        initView()
    }

    private fun initListener() {
        // Every key event goes to scanUtil, and its return value tells the dialog whether the key
        // was consumed; a finished scan reaches onSuccess with touchPay set to true.
        setOnKeyListener { _, _, event -> scanUtil.dispatchKeyEvent(event) }
        scanUtil.setOnScanSuccessListener(object : ScanUtil.OnScanSuccessListener {
            override fun onSuccess(result: String) {
                checkInputScanCode(result, true)
            }
        })
    }

    private fun initView() {
        binding.run {
            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = scanMemberStatusAdapter
            }
            // Clicks come from clicksFlow, which is tied to the dialog's lifecycleScope.
            tvClose.clicksFlow(lifecycleScope) {
                dismissDialog()
            }
        }
    }

    /**
     * Checks run in this order: an empty order shows a toast and closes; a settled order closes
     * silently; a missing card or an unsupported card shows a toast and keeps the dialog open.
     */
    private fun onMemberCardConsume() {
        if (!orderViewModel.hasGoods()) {
            ToastUtil.errorToast("订单信息为空")
            dismiss()
            return
        }
        if (orderViewModel.isSettle()) {
            dismissDialog()
            return
        }
        orderViewModel.memberCardInfo.value ?: run {
            ToastUtil.errorToast("未选择会员")
            return
        }
        // A null payBizTypes makes this comparison false, so only a list that lacks "3" is
        // rejected.
        if (orderViewModel.memberCardInfo.value?.payBizTypes?.contains("3") == false) {
            ToastUtil.errorToast("当前卡不支持堂食消费")
            return
        }
        onMemberConsume()
    }

    /**
     * Charges the smaller of the unpaid amount and the card balance: unpaid 80 with balance 50
     * gives 50, unpaid 30 with balance 50 gives 30, and equal values return the unpaid amount.
     */
    private fun getTransAmount(): BigDecimal {
        return if (orderViewModel.currentOrder.orderUnPaidPayAmount <= orderViewModel.memberCardInfo.value!!.totalBalance) {
            orderViewModel.currentOrder.orderUnPaidPayAmount
        } else {
            orderViewModel.memberCardInfo.value!!.totalBalance
        }
    }

    private fun onMemberConsume(type: Int? = null, code: String? = null) {
        // actualPayAmount is the order total minus all payments under subjects other than the
        // membership card group: a total of 100 with cash 30 and an earlier card subject of 20
        // gives 70.
        memberCardConsumeReq = MemberCardConsumeReq(
            groupId = orderViewModel.coreServer.basicData.store().groupId,
            cardId = orderViewModel.memberCardInfo.value!!.cardId,
            customerId = orderViewModel.memberCardInfo.value!!.customerId,
            cardNo = orderViewModel.memberCardInfo.value!!.cardNo,
            groupName = orderViewModel.coreServer.basicData.store().groupName,
            transOrgId = orderViewModel.coreServer.basicData.store().orgId,
            transOrgName = orderViewModel.coreServer.basicData.store().orgName,
            transAmount = getTransAmount(),
            transOrderNo = orderViewModel.currentOrder.orderNo,
            transPayNo = orderViewModel.currentOrder.orderPayKey,
            transDate = ServerTimeUtil.currentTimeMillis,
            transPoint = BigDecimal.ZERO,
            transPointAmount = BigDecimal.ZERO,
            originBalance = orderViewModel.currentOrder.orderTotalAmount,
            customerPhone = orderViewModel.memberCardInfo.value!!.customerPhone ?: "",
            transOrgPath = orderViewModel.coreServer.basicData.store().orgPath,
            transOrgCode = orderViewModel.coreServer.basicData.store().orgCode,
            actualPayAmount = orderViewModel.currentOrder.orderTotalAmount.subtract(
                orderViewModel.currentOrder.subjectList.filter { it.paySubjectGroupCode != SubjectGroupType.membershipCard.groupCode }
                    .map { it.payAmount }.fold(BigDecimal.ZERO) { acc, amount -> acc.add(amount) }
            ),
            validateType = type,
            captcha = if (type == 0) {
                // Type 0 sends code as the SMS code and type 1 as the card password; any other type,
                // null included, sends both empty.
                code ?: ""
            } else {
                ""
            },
            cardPwd = if (type == 1) {
                code ?: ""
            } else {
                ""
            },
            trdPlatform = orderViewModel.memberCardInfo.value?.trdPlatform
        )
        PosLogger.log(
            "orderPay",
            "会员卡开始支付 会员信息:" + "${orderViewModel.memberCardInfo.value?.toJson()}" + " 抵扣卡值金额:" + "${memberCardConsumeReq?.transAmount}" + " 抵扣积分：" + "${memberCardConsumeReq?.transPoint}" + " 抵扣积分金额:" + "${memberCardConsumeReq?.transPointAmount}"
        )
        // A success response without transId counts as unconfirmed and goes to the query loop; one
        // with transId is applied directly.
        orderViewModel.payRepository.memberCardConsume(memberCardConsumeReq!!, {
            if (it.transId == null) {
                onMemberQuery()
            } else {
                onMemberCardSuccess(it)
            }
        }, {
            // A business failure ends the attempt with a toast and a voice prompt; any other
            // failure is resolved by querying instead of being reported.
            if (it is Failure.BusinessFailure) {
                loadingDialog.dismiss()
                PosLogger.log(
                    "orderPay",
                    "会员卡支付失败 ${it.message} 会员信息:" + "${orderViewModel.memberCardInfo.value?.toJson()}"
                )
                orderViewModel.payRepository.paymentFailedSpeech("会员卡")
                it.message?.let { errorText -> ToastUtil.errorToast(errorText) }
            } else {
                PosLogger.log(
                    "orderPay",
                    "会员卡支付失败 ${it.message} 会员信息:" + "${orderViewModel.memberCardInfo.value?.toJson()}" + " 开始查询"
                )
                onMemberQuery()
            }
        })
    }

    /**
     * Resetting queryCount gives each query round its own six attempts.
     */
    private fun onMemberQuery() {
        loadingDialog.showDialog("支付结果未知,开始查询", false, false, false)
        queryCount = 0
        queryMemberPaymentResult()
    }

    private fun queryMemberPaymentResult() {
        // The count rises before each request, so the failure of the sixth call ends the round.
        queryCount++
        PosLogger.log("orderPay", "会员支付，会员支付查询第${queryCount}次检查支付状态,orderNo:${orderViewModel.currentOrder.orderNo}")
        memberCardConsumeReq?.let {
            orderViewModel.payRepository.memberCardConsumeQuery(it, { memberCardConsumeResp ->
                onMemberCardSuccess(memberCardConsumeResp)
            }, {
                // Each failed query retries at once until six attempts in all, then reports
                // failure and marks the card row, index 1, as failed.
                if (queryCount >= 6) {
                    PosLogger.log("orderPay", "会员支付查询结束，${orderViewModel.currentOrder.orderNo}")
                    loadingDialog.dismiss()

                    ToastUtil.errorToast("会员支付查询结束,未查到支付结果,请重新支付")
                    scanMemberStatusAdapter.updateItemStatus(1, 1)
                    paymentErrorDialog.showDialog(message = "未查到支付结果,请重新支付")
                    orderViewModel.payRepository.paymentFailedSpeech("会员卡")
                } else {
                    queryMemberPaymentResult()
                }
            })
        }
    }

    /**
     * The view model's callback flag picks the next step. When it is false, the card and shop pay
     * are refreshed and a scan row with status 2 is added; its label is WeChat, Alipay or common,
     * chosen by the code type of paymentCode. Then scanCodePayment starts. When it is true, a
     * success row is added and the dialog closes.
     */
    private fun onMemberCardSuccess(memberCardConsumeResp: MemberCardConsumeResp) {
        orderViewModel.memberCardConsumeSuccess(
            memberCardConsumeResp,
            orderViewModel.memberCardInfo.value!!, {
                loadingDialog.dismiss()
                if (!it) {
                    orderViewModel.updateCard()
                    orderViewModel.updateShopPay()
                    if (PaymentUtil.getScanCodeType(paymentCode ?: "") == "WEIXIN_SCAN") {
                        paymentStatusList.add(
                            ScanMemberStatusModel(
                                context.getString(R.string.dialog_scan_member_wechat), 2
                            )
                        )
                    } else if (PaymentUtil.getScanCodeType(paymentCode ?: "") == "ALIPAY_SCAN") {
                        paymentStatusList.add(
                            ScanMemberStatusModel(
                                context.getString(R.string.dialog_scan_member_alipay), 2
                            )
                        )
                    } else {
                        paymentStatusList.add(
                            ScanMemberStatusModel(
                                context.getString(R.string.dialog_scan_member_common), 2
                            )
                        )
                    }
                    scanCodePayment()
                } else {
                    paymentStatusList.add(
                        ScanMemberStatusModel(
                            context.getString(R.string.dialog_scan_result_success), 0
                        )
                    )
                    dismissDialog()
                }
                // Runs in both branches, after the scan payment has been started or the dialog
                // dismissed.
                scanMemberStatusAdapter.updateItemStatus(1, 0)
            },
            {
                loadingDialog.dismiss()
                it.message?.let { errorText -> ToastUtil.errorToast(errorText) }
            })
    }

    /**
     * Each call starts a fresh run: the scanner result is reset, the rows are rebuilt as promotion
     * at 0 and card payment at 2, and the given card becomes the selected one.
     */
    fun showDialog(memberCardInfo: MemberCardInfo, paymentCode: String, isFromHome: Boolean = false) {
        show()
        this.isFromHome = isFromHome
        scanUtil.resetResult("")
        this.paymentCode = paymentCode
        paymentStatusList.clear()
        paymentStatusList.add(
            ScanMemberStatusModel(
                context.getString(R.string.dialog_scan_member_promotion), 0
            )
        )
        paymentStatusList.add(
            ScanMemberStatusModel(
                context.getString(R.string.dialog_scan_member_payment), 2
            )
        )
        scanMemberStatusAdapter.updateData(paymentStatusList)
        orderViewModel.updateSelectMemberCardInfo(memberCardInfo)
        // The failure callback also goes on to the card payment, so row 0 just keeps its starting
        // status.
        orderViewModel.executePromotion({
            scanMemberStatusAdapter.updateItemStatus(0, 0)
            onMemberCardConsume()
        }, { _, _, _ ->
            onMemberCardConsume()
        })
    }

    /**
     * These checks run before isPaying is set, so any rejected attempt leaves the next scan free
     * to pay.
     */
    private fun scanCodePayment() {
        if (!orderViewModel.hasGoods()) {
            ToastUtil.errorToast("订单信息为空")
            return
        }

        if (orderViewModel.isSettle()) {
            ToastUtil.errorToast("订单已完成")
            return
        }

        if (isPaying) {
            ToastUtil.errorToast("订单支付中，请稍后操作")
            return
        }

        // An invalid code shows the error dialog and sends no request.
        if (PaymentUtil.getScanManualType(paymentCode ?: "") == SubjectType.ERROR) {
            paymentErrorDialog.showDialog("付款码无效", "请让顾客展示正确的付款码，重新收款")
            return
        }
        isPaying = true
        PosLogger.log(
            "orderPay",
            "开始调取扫码支付接口,orderNo ${orderViewModel.currentOrder.orderNo},cost:${orderViewModel.currentOrder.orderUnPaidPayAmount}"
        )
        // A new client serial number is made for each attempt and passed to checkSuccess and the
        // query dialog, so that same transaction can be looked up later.
        val code = orderViewModel.coreServer.createClientSn()

        orderViewModel.payRepository.scanPayment(paymentCode ?: "",
            code, orderViewModel.currentOrder, {
                checkSuccess(code, it)
            }, { failure ->
                PosLogger.log("orderPay", "扫码支付接口请求失败" + "${failure.code}:${failure.message}")
                // A business failure marks the scan row as failed; other failures open the query
                // dialog with no response, only the code and the clientSn.
                if (failure is Failure.BusinessFailure) {
                    scanMemberStatusAdapter.updateItemStatus(2, 1)
                } else {
                    PosLogger.log(
                        "orderPay",
                        "扫码支付接口异常" + "${failure.code}:${failure.message},开始弹出查询弹框"
                    )
                    scanPaymentQueryResultDialog.showDialog(
                        null,
                        paymentCode ?: "", code
                    )
                }
                // Runs after either branch, so a failed request never leaves isPaying set.
                isPaying = false
            })
    }

    /**
     * Only a scanner result, which has touchPay true, that arrives while nothing is paying
     * replaces paymentCode and starts a payment; a call with the default false does nothing.
     */
    fun checkInputScanCode(result: String, touchPay: Boolean = false) {
        if (!isPaying && touchPay) {
            paymentCode = result
            scanCodePayment()
        }
    }

    private fun checkSuccess(
        clientSn: String,
        resp: ScanPaymentResp
    ) {
        when (resp.payStatus) {
            "PAID" -> {
                PosLogger.log("orderPay", "扫码支付成功，支付结束 $resp")
                // dismissDialog runs right after this hand-off and does not wait for the success
                // callback.
                orderViewModel.scanPaymentSuccess(clientSn, resp) {
                    isPaying = false
                    ToastUtil.successToast("扫码支付成功")
                    scanMemberStatusAdapter.updateItemStatus(2, 0)
                }
                dismissDialog()
            }

            "PAY_CANCELED" -> {
                PosLogger.log("orderPay", "扫码失败... $resp}")
                paymentErrorDialog.showDialog("支付失败", "支付取消")
                scanMemberStatusAdapter.updateItemStatus(2, 1)
                isPaying = false
                orderViewModel.payRepository.paymentCancelSpeech()
            }

            else -> {
                PosLogger.log("orderPay", "扫码支付中... $resp")
                scanPaymentQueryResultDialog.showDialog(resp, paymentCode ?: "", clientSn)
                scanMemberStatusAdapter.updateItemStatus(2, 2)
                isPaying = false
            }
        }
    }

    /**
     * Called by the close button, the settled-order check and the success paths, so isPaying is
     * cleared along with the dismissal.
     */
    fun dismissDialog() {
        dismiss()
        isPaying = false
    }
}
