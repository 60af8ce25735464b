/*
 * A non-cancellable member quick-pay dialog. A member code arrives either through scanner key
 * events or through the on-screen number pad. The dialog looks up the member's cards, takes the
 * first card whose balance covers the order's unpaid amount, runs promotions and then charges that
 * card, asking for a code first when the card requires one. The flags isQuery, isPaying and
 * isSuccess stop duplicate lookups and charges, and only dismissDialog clears all of them. When a
 * charge outcome is unknown, the dialog polls the consume-query call up to 10 times, one second
 * apart.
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
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_data.remote.entity.MemberCardConsumeReq
import com.weltanix.lib_data.remote.entity.MemberCardConsumeResp
import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogMemberQuickPayNewBinding
import com.weltanix.pos.util.ScanUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.QuickPayViewModel
import java.math.BigDecimal

class MemberQuickPayDialogNew(context: Context): BaseDialog(context) {

    /**
     * The ViewModel comes from the hosting activity's store with a plain factory, so this dialog
     * shares one QuickPayViewModel instance (current order, repository, selected card) with other
     * code that requests it from the same activity.
     */
    private val quickPayViewModel: QuickPayViewModel = ViewModelProvider(
        context.asActivity(),
        ViewModelProvider.NewInstanceFactory()
    )[QuickPayViewModel::class.java]

    private lateinit var binding: DialogMemberQuickPayNewBinding
    /**
     * Created on first use, which happens only when a card needs a code or password before it is
     * charged.
     */
    private val memberPayVerifyDialog: MemberPayVerifyDialog by lazy { MemberPayVerifyDialog(context) }
    private val paymentErrorDialog: PaymentErrorDialog by lazy { PaymentErrorDialog(context) }

    /**
     * True while a charge is in flight or being polled; scanner input, pad input and new lookups
     * are ignored until a result or dismissDialog clears it.
     */
    var isPaying = false
    var isQuery = false
    /**
     * Set once recording of a charge has finished, whether it succeeded or failed; it then blocks
     * further lookups and result handling until dismissDialog runs.
     */
    var isSuccess = false
    /**
     * Counts consume-query attempts; onMemberConsumeQuery and dismissDialog reset it to 0.
     */
    var queryCount = 0
    private val scanUtil = ScanUtil()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogMemberQuickPayNewBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Touching outside and the back key cannot close the dialog, so closing only happens
        // through the close icons, which also cancel payments in the view model.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        initListener()
        initView()
    }

    private fun initView() {
        binding.apply {

            // The view model's selected card and payments are cleared before dismissDialog resets
            // the local flags and inputs.
            ivClose.clicksFlow(lifecycleScope) {
                quickPayViewModel.updateSelectMemberCardInfo(null)
                quickPayViewModel.cancelAllPayment(true)
                dismissDialog()
            }

            ivScanClose.clicksFlow(lifecycleScope) {
                quickPayViewModel.updateSelectMemberCardInfo(null)
                quickPayViewModel.cancelAllPayment(true)
                dismissDialog()
            }

            manualInputCode.clicksFlow(lifecycleScope) {
                setPageInput(true)
            }

            ivScanLogo.clicksFlow(lifecycleScope) {

            }

            // The pad accepts no decimal point and at most 30 characters.
            binding.scanCodeNumPadView.setInputDot(false)
            binding.scanCodeNumPadView.maxLength = 30
            binding.scanCodeNumPadView.defaultInput = ""
            binding.scanCodeNumPadView.onInputListener = object : NumberPadView.OnInputListener {
                override fun onChanged(input: String) {
                    // Pad edits are dropped while a charge runs, so the shown code stays the one
                    // being paid.
                    if (!isPaying) {
                        tvScanCode.text = input
                        scanUtil.resetResult(tvScanCode.value())
                    }
                }

            }

            // Confirm looks up whatever code is currently shown, whether it was typed or scanned.
            tvConfirm.clicksFlow(lifecycleScope) {
                PosLogger.log("order", "会员快捷支付点击查询${tvScanCode.value()}")
                queryMemberCard(tvScanCode.value())
            }

        }
    }

    private fun initListener() {

        // Every key event goes to scanUtil, and its return value decides whether the dialog
        // consumes the event; the event is assumed non-null.
        setOnKeyListener { dialog, keyCode, event -> return@setOnKeyListener scanUtil.dispatchKeyEvent(event!!) }

        scanUtil.setOnScanSuccessListener(object : ScanUtil.OnScanSuccessListener {
            override fun onSuccess(result: String) {
                // A scanned code starts a lookup at once (touchPay = true), whereas typed codes
                // wait for the confirm button.
                checkInputScanCode(result, true)
            }

        })
    }

    /**
     * Mirrors the code into the label and the pad; with touchPay false it only fills them in.
     * Ignored while paying.
     */
    fun checkInputScanCode(result: String, touchPay: Boolean = false) {
        if (!isPaying) {
            binding.tvScanCode.text = result
            binding.scanCodeNumPadView.input = binding.tvScanCode.value()
            if (touchPay) queryMemberCard(binding.tvScanCode.value())
        }
    }

    fun queryMemberCard(searchKey: String) {
        if (searchKey.isEmpty()) {
            ToastUtil.errorToast("请输入或扫描会员码")
            return
        }

        // 查询或支付进行中时不重复查询
        if (isQuery || isPaying || isSuccess) {
            PosLogger.log("orderPay", " quick 当前正在查询会员中  isPaying:${isPaying} isQuery:$isQuery isSuccess$isSuccess")
            return
        } else {
            // Set before the request and cleared in both the success and the failure callback.
            isQuery = true
        }

        PosLogger.log("orderPay", " quick 开始查询 queryMemberCard  isPaying:${isPaying} isQuery:$isQuery")

        loadingDialog.showDialog("查询会员中...")
        quickPayViewModel.payRepository.queryMemberCardInfo(searchKey, onSuccess = {
            loadingDialog.dismiss()
            isQuery = false
            if (it.list.isEmpty()) {
                ToastUtil.errorToast("该会员码无效")
                return@queryMemberCardInfo
            }
            kotlin.runCatching {
                // Cards are tried in list order, and the first with enough balance wins. Example:
                // balances 30 and 80 with 50 unpaid charge the second card; if no card reaches 50,
                // a low-balance warning is shown.
                for (cardInfo in it.list) {
                    if (cardInfo.totalBalance >= quickPayViewModel.currentOrder.orderUnPaidPayAmount) {
                        onMemberCardAutoPay(cardInfo)
                        return@queryMemberCardInfo
                    }
                }

                ToastUtil.warningToast("会员余额不足")
            }

        }) {
            isQuery = false
            loadingDialog.dismiss()
            it.message?.let { message -> ToastUtil.errorToast(message) }
        }
    }

    private fun onMemberCardAutoPay(memberCardInfo: MemberCardInfo) {
        // The chosen card is stored in the view model before promotions run, so the promotion step
        // can see it.
        quickPayViewModel.updateSelectMemberCardInfo(memberCardInfo)
        loadingDialog.showDialog()
        PosLogger.log("orderPay", " quick 查询卡完成开始执行营销活动  isPaying:${isPaying} isQuery:$isQuery")
        // Charging continues whether promotion execution succeeds or fails.
        executePromotion {

            loadingDialog.dismiss()

            onMemberCardConsume(memberCardInfo = memberCardInfo)
        }
    }

    /**
     * Called twice when a card needs verification. The first call (isForceVerifyPwd true) opens
     * the verify dialog and returns. Its callback calls again with false, which skips the check
     * and passes on the chosen validateType and code.
     */
    private fun onMemberCardConsume(validateType: Int? = null, securityCode: String? = null, memberCardInfo: MemberCardInfo, isForceVerifyPwd: Boolean = true) {
        // Re-reads the unpaid amount, which is the amount that will be charged, after promotions
        // have run.
        binding.tvUnpaidAmount.buildSpannableString {
            addText("¥") {
                setScale(0.6f)
            }
            addText(quickPayViewModel.currentOrder.orderUnPaidPayAmount.transform())
        }


        if (memberCardInfo.transValidTypeDetail != 0 && isForceVerifyPwd) {
            memberPayVerifyDialog.showDialog(memberCardInfo) { validateType, securityCode ->

                onMemberCardConsume(validateType, securityCode, memberCardInfo, false)

            }
            return
        }

        // This guard comes after the verification branch, so the verify dialog can be reopened
        // without setting isPaying.
        if (isPaying) {
            PosLogger.log("orderPay", " quick 会员准备支付中  isPaying:${isPaying} isQuery:$isQuery")
            return
        } else {
            isPaying = true
        }

        PosLogger.log("orderPay", " quick 开始支付 queryMemberCard  isPaying:${isPaying} isQuery:$isQuery")

        loadingDialog.showDialog("会员支付中...")

        val antGroupId = quickPayViewModel.coreServer.basicData.store().groupId
        val antCardId = memberCardInfo.cardId
        val antCustomerId = memberCardInfo.customerId
        val antCardNo = memberCardInfo.cardNo
        val antGroupName = quickPayViewModel.coreServer.basicData.store().groupName
        val antOrgId = quickPayViewModel.coreServer.basicData.store().orgId
        val antOrgName = quickPayViewModel.coreServer.basicData.store().orgName

        // The card is charged the full unpaid amount, the same amount the balance check used.
        val tradeAmount = quickPayViewModel.currentOrder.orderUnPaidPayAmount//交易金额
        val tradeId = quickPayViewModel.currentOrder.orderNo
        val orderPayKey = quickPayViewModel.currentOrder.orderPayKey
        val currentTimeMillis = ServerTimeUtil.currentTimeMillis//交易时间
        val tipsAmount = BigDecimal.ZERO//小费
        val guessAmount = BigDecimal.ZERO
        val totalAmount = quickPayViewModel.currentOrder.orderTotalAmount//交易总金额
        val customerPhone = memberCardInfo.customerPhone ?: ""//会员手机号
        val orgPath = quickPayViewModel.coreServer.basicData.store().orgPath//组织机构路径
        val orgCode = quickPayViewModel.coreServer.basicData.store().orgCode
        val txnAmount =
            quickPayViewModel.currentOrder.orderTotalAmount//该字段值 = 订单总金额 - 非会员卡支付金额
        // Sums payments outside the membership-card group. Example: total 100 with 30 already paid
        // in cash gives actualPayAmount 100 − 30 = 70.
        val paySubjectList = quickPayViewModel.currentOrder.subjectList.filter {
            it.paySubjectGroupCode != SubjectGroupType.membershipCard.groupCode //剔除会员支付
        }.map {
            it.payAmount
        }.fold(BigDecimal.ZERO) { acc, decimal -> acc.add(decimal) }

        // validateType 0 sends the code as captcha and 1 sends it as the card password; any other
        // value, including null, sends empty strings for both.
        val validateVCode = if (validateType == 0 && securityCode != null) securityCode else ""//验证码
        val payPassword = if (validateType == 1 && securityCode != null) securityCode else "" //支付密码
        val trdPlatform = memberCardInfo.trdPlatform
        val req = MemberCardConsumeReq(
            groupId = antGroupId,
            cardId = antCardId,
            customerId = antCustomerId,
            cardNo = antCardNo,
            groupName = antGroupName,
            transOrgId = antOrgId,
            transOrgName = antOrgName,
            transAmount = tradeAmount,
            transOrderNo = tradeId,
            transPayNo = orderPayKey,
            transDate = currentTimeMillis,
            transPoint = tipsAmount,
            transPointAmount = guessAmount,
            originBalance = totalAmount,
            customerPhone = customerPhone,
            transOrgPath = orgPath,
            transOrgCode = orgCode,
            actualPayAmount = txnAmount.subtract(paySubjectList),
            validateType = validateType,
            captcha = validateVCode,
            cardPwd = payPassword,
            trdPlatform = trdPlatform
        )

        PosLogger.log("orderPay", "秒付，会员卡开始支付 会员信息:${memberCardInfo.toJson()}")
        quickPayViewModel.payRepository.memberCardConsume(req, {
            memberPayVerifyDialog.dismissDialog()

            // A reply without a transId counts as an unknown outcome, so polling decides it
            // instead of treating it as success.
            if (it.transId == null) {
                onMemberConsumeQuery(req, memberCardInfo)
            } else {
                onMemberConsumeSuccess(it, memberCardInfo)
            }

        }, {
            // Non-business failures, such as transport errors, may still have charged the card, so
            // they are polled. Business failures end the attempt and clear isPaying so the cashier
            // can retry.
            if (it !is Failure.BusinessFailure) {
                PosLogger.log("orderPay", "秒付，会员卡支付失败 ${it.message} 会员信息:${memberCardInfo.toJson()} 开始查询")
                onMemberConsumeQuery(req, memberCardInfo)
            } else {
                isPaying = false
                loadingDialog.dismiss()
                PosLogger.log("orderPay", "秒付，会员卡支付失败 ${it.message} 会员信息:${memberCardInfo.toJson()}")
                quickPayViewModel.payRepository.paymentFailedSpeech("会员卡")
                it.message?.let { message -> ToastUtil.errorToast(message) }
            }
        })
    }

    private fun onMemberConsumeSuccess(memberCardConsumeResp: MemberCardConsumeResp, memberCardInfo: MemberCardInfo) {

        // Stops a late poll result from recording the same charge twice.
        if (isSuccess) {
            PosLogger.log("orderPay", "秒付，会员卡已经支付成功 :${memberCardInfo.toJson()}")
            return
        }

        loadingDialog.showDialog("生成支付方式中...")
        // Both callbacks set isSuccess, so even a failed recording blocks new lookups until the
        // dialog is dismissed.
        quickPayViewModel.memberCardConsumeSuccess(memberCardConsumeResp, memberCardInfo, {
            loadingDialog.dismiss()
            isPaying = false
            isSuccess = true

            ToastUtil.successToast("支付成功")
            dismissDialog()
        }, {
            isPaying = false
            isSuccess = true
            loadingDialog.dismiss()
            it.message?.let { message -> ToastUtil.errorToast(message) }
        })
    }

    fun onMemberConsumeQuery(memberConsumeReq: MemberCardConsumeReq, memberCardInfo: MemberCardInfo) {
        // The loading dialog shown here stays up for the whole polling run.
        loadingDialog.showDialog("支付结果未知,开始查询", false, false, false)
        queryCount = 0
        queryMemberPaymentResult(memberConsumeReq, memberCardInfo)
    }

    /**
     * Each attempt increments queryCount. A failed query schedules another try 1000 ms later, and
     * at the 10th failure polling stops: an error dialog is shown and isPaying is cleared. At most
     * 10 queries are made, spaced at least one second apart.
     */
    private fun queryMemberPaymentResult(memberConsumeReq: MemberCardConsumeReq, memberCardInfo: MemberCardInfo) {
        if (isSuccess) {
            PosLogger.log("orderPay", "秒付，查询会员支付结果，已经支付成功 :${memberCardInfo.toJson()}")
            return
        } else {
            queryCount++
            PosLogger.log("orderPay", "秒付，会员支付查询第${queryCount}次检查支付状态,orderNo:${quickPayViewModel.currentOrder.orderNo}")
            quickPayViewModel.payRepository.memberCardConsumeQuery(memberConsumeReq, {
                onMemberConsumeSuccess(it, memberCardInfo)
            }, {
                if (queryCount >= 10) {
                    PosLogger.log("orderPay", "秒付，会员支付查询结束，${quickPayViewModel.currentOrder.orderNo}")
                    paymentErrorDialog.showDialog(message = "未查到支付结果,请重新支付")
                    loadingDialog.dismiss()
                    isPaying = false
                    quickPayViewModel.payRepository.paymentFailedSpeech("会员卡")
                } else {
                    // postDelayed on the root view runs the retry on the main thread.
                    binding.root.postDelayed(
                        { queryMemberPaymentResult(memberConsumeReq, memberCardInfo) },
                        1000
                    )
                }
            })
        }
    }


    /**
     * Switches between the default scan page and the manual code-entry page.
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
     * Shows the dialog if hidden and clears the shown code. While a lookup or charge is running it
     * returns before touching the amount. A card passed in goes straight to charging (with
     * verification if needed), skipping the lookup and promotions.
     */
    fun showDialog(memberCardInfo: MemberCardInfo? = null) {
        if (!isShowing) super.show()
        binding.tvScanCode.text = ""
        if (isPaying || isQuery) return
        binding.tvUnpaidAmount.buildSpannableString {
            addText("¥") {
                setScale(0.6f)
            }
            addText(quickPayViewModel.currentOrder.orderUnPaidPayAmount.transform())
        }

        if (memberCardInfo != null) {
            onMemberCardConsume(memberCardInfo = memberCardInfo)
        }
    }

    /**
     * Both outcomes invoke onSuccess, and the failure arguments are ignored.
     */
    private fun executePromotion(onSuccess: (() -> Unit)? = null) {
        quickPayViewModel.executePromotion({
            onSuccess?.invoke()
        }, { _, _, _ ->
            onSuccess?.invoke()
        })
    }

    /**
     * Resets every flag, the counter, the inputs and the page so a reopened dialog starts clean.
     * Unlike the close icons, it does not cancel payments in the view model.
     */
    fun dismissDialog() {
        super.dismiss()
        isPaying = false
        isQuery = false
        isSuccess = false
        queryCount = 0

        binding.flRoot.visible()
        scanUtil.resetResult("")
        binding.scanCodeNumPadView.input = ""
        binding.tvScanCode.text = ""
        setPageInput(false)
    }
}
