/*
 * Runs a dialog that pays the current quick-pay order with a member card. A member is found by
 * scanner keys, an NFC result or a typed card number or phone. The chosen card drives promotions
 * and member coupons, and the card-value amount plus any points deduction must equal the unpaid
 * amount before the consume request is sent. LiveData fields hold the input state that the number
 * pads, data binding and observers share, while the isQuery, isPaying and isSuccess flags block
 * re-entry. A payment whose outcome is unknown is queried up to six times, and dismissDialog
 * resets everything for the next order.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.deleteLast
import com.weltanix.lib_base.extension.dip2px
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.invisible
import com.weltanix.lib_base.extension.orDefault
import com.weltanix.lib_base.extension.transformPrice
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.usecase.member.MemberCardPointDeductParams
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.lib_data.remote.entity.MemberCardConsumeReq
import com.weltanix.lib_data.remote.entity.MemberCardConsumeResp
import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.pos.R
import com.weltanix.pos.adapter.MemberCardAdapter
import com.weltanix.pos.adapter.MemberCouponAdapter
import com.weltanix.pos.adapter.MemberSelectCouponAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogMemberQuickPayBinding
import com.weltanix.pos.util.ScanUtil
import com.weltanix.pos.util.SoftInputUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.GapNoSpanItemDecoration
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.QuickPayViewModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Takes the Activity both as the dialog context and as the owner of the child dialogs, which are
 * built lazily.
 */
class MemberQuickPayDialog(
    val activity: Activity
) : BaseDialog(activity) {
    private val binding: DialogMemberQuickPayBinding =
        DialogMemberQuickPayBinding.inflate(LayoutInflater.from(context))

    /**
     * Scoped to the host activity, so any other screen of that activity asking for
     * QuickPayViewModel gets this same instance and shares its current order.
     */
    private val quickPayViewModel =
        ViewModelProvider(
            context.asActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[QuickPayViewModel::class.java]

    /**
     * Also activity-scoped, so nfcReaderResult keeps receiving reads while this dialog is hidden;
     * initView filters those reads with isShowing.
     */
    private val normalMainViewModel =
        ViewModelProvider(
            context.asActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[NormalMainViewModel::class.java]
    //查询会员卡的条件
    val searchKey = MutableLiveData("")

    //抵扣会员卡余额 用户输入框余额
    val inputBalance = MutableLiveData("")

    // 用户输入抵扣积分
    val inputPoint = MutableLiveData("")

    // 实际抵扣积分
    var usedPoint = BigDecimal.ZERO

    // 抵扣积分金额
    val pointDeduct = MutableLiveData(BigDecimal.ZERO)

    //查询会员卡列表
    val memberCardList = MutableLiveData<List<MemberCardInfo>>(emptyList())

    //展示输入框余额
    val visibleInputBalanceKord = MutableLiveData(false)

    //会员券
    val couponList = MutableLiveData<List<ExecutePromotion>>(emptyList())

    // 已选
    private val selectCouponList = MutableLiveData<List<ExecutePromotion>>(emptyList())

    // 已选会员券抵扣金额
    val couponTotalAmount = MutableLiveData(BigDecimal.ZERO)

    //当前选中的会员卡
    val selectCard = MutableLiveData<MemberCardInfo>()

    //扫码规则
    private val scanUtil = ScanUtil()

    // 待付金额
    val unPaidAmount = MutableLiveData(BigDecimal.ZERO)

    /**
     * Each child dialog is created on first use and then reused for every later payment in this
     * dialog's life.
     */
    private val memberPayVerifyDialog: MemberPayVerifyDialog by lazy { MemberPayVerifyDialog(activity) }

    private val paymentErrorDialog by lazy {
        PaymentErrorDialog(activity)
    }

    private val addPriceGiftGoodsDialog by lazy {
        QuickPayAddPriceGiftGoodsDialog(activity)
    }

    /**
     * Set at the start of onMemberCardConsume and cleared on every early exit, on a business
     * failure, after the result query gives up and in both memberCardConsumeSuccess callbacks.
     * While it is true, selection, lookup, closing and a second payment are ignored.
     */
    @Volatile
    private var isPaying = false

    /**
     * Set by both memberCardConsumeSuccess callbacks and cleared only in dismissDialog. Until then
     * it blocks payment, card lookup, card selection and the close button.
     */
    @Volatile
    private var isSuccess = false

    /**
     * Guards queryMemberCardInfo, so a scan arriving while a lookup is in flight is dropped
     * instead of starting a second request.
     */
    @Volatile
    private var isQuery = false

    /**
     * Counts result-query attempts. onMemberQuery resets it to 0, and queryMemberPaymentResult
     * stops after the sixth failure.
     */
    private var queryCount = 0

    /**
     * Keeps the last consume request so the result query can resend identical data. After
     * clearData it is null, and a late query then does nothing.
     */
    private var memberCardConsumeReq: MemberCardConsumeReq? = null

    init {
        // The 500 ms debounce means typing "1", "12", "120" quickly sends only "120" to
        // onConsumePointAmount. distinctUntilChanged stops onConsumePointAmount's own writes of ""
        // or "0" from triggering it again with the same text.
        inputPoint.asFlow()
            .debounce(500)
            .distinctUntilChanged()
            .onEach { onConsumePointAmount(it) }
            .launchIn(this.lifecycleScope)

        // Keeps couponTotalAmount in step with the selected coupons, whichever code path changes
        // the list.
        selectCouponList
            .asFlow()
            .onEach { couponList ->
                if (couponList.isEmpty()) {
                    // An empty selection resets the total to zero at once, without summing.
                    couponTotalAmount.value = BigDecimal.ZERO
                    return@onEach
                }
                var total = BigDecimal.ZERO
                // Adds every coupon amount of every selected promotion, for example 5 plus (3 + 2)
                // gives 10. Each selected entry must have non-null coupons.
                couponList.forEach { e -> total += e.coupons!!.sumOf { it.promotionAmount } }
                couponTotalAmount.value = total
            }
            .launchIn(this@MemberQuickPayDialog.lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog can't be cancelled by back or an outside touch. It only closes through
        // ivClose or the payment paths, both of which go through dismissDialog or dismiss.
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // initView runs first, so the observers and adapters exist before any listener can push
        // data into them.
        initView()
        initListener()
    }

    private fun initListener() {
        // Hardware key events, such as those from a keyboard-emulating scanner, go to scanUtil,
        // and its returned Boolean decides whether the event counts as handled.
        setOnKeyListener { _, _, event ->
            scanUtil.dispatchKeyEvent(event)
        }
        scanUtil.setOnScanSuccessListener(object : ScanUtil.OnScanSuccessListener {
            override fun onSuccess(result: String) {
                PosLogger.log("orderPay", "quick 当前查询会员卡 扫码输入")
                // Each successful scan starts a lookup, and queryMemberCardInfo ignores it while
                // another lookup, a payment or a finished payment is active.
                queryMemberCardInfo(result)
            }
        })
        // When manual entry is allowed, etMember opens the clMemberInput number pad. Otherwise
        // only the scan hint is set and no pad listeners are attached.
        if (supportInputCardNo()) {
            binding.etMember.hint = context.resources.getString(R.string.please_input_member)
            binding.etMember.setOnClickListener {
                if (binding.clMemberInput.visibility != View.VISIBLE) {
                    binding.clMemberInput.visible()
                }
            }

            binding.etMember.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.clMemberInput.visible()
                    // Seeds the pad with the current search key so editing continues from the
                    // existing text instead of starting over.
                    binding.npvMember.input = searchKey.value ?: ""
                } else {
                    binding.clMemberInput.gone()
                }
            }
        } else {
            binding.etMember.hint = context.resources.getString(R.string.please_member_scan)
        }

        // An empty key only shows a toast. Otherwise the pad is closed before the lookup so it
        // doesn't cover the result list.
        binding.tvSearch.clicksFlow(lifecycleScope) {
            val sk = searchKey.value ?: ""
            when {
                sk.isEmpty() -> {
                    ToastUtil.errorToast("请输入会员卡号或手机号")
                }
                else -> {
                    binding.etMember.clearFocus()
                    binding.clMemberInput.gone()
                    PosLogger.log("orderPay", "quick 当前查询会员卡 点击查询")
                    queryMemberCardInfo(sk)
                }
            }
        }

        // Resets the search key, the pad and the scanner's buffer, then refocuses etMember. With
        // manual entry enabled, that reopens the pad through the focus listener.
        binding.ivClear.clicksFlow(lifecycleScope) {
            searchKey.value = ""
            binding.npvMember.input = ""
            scanUtil.resetResult("")
            binding.etMember.requestFocus()
        }

        binding.npvMember.onInputListener = object : NumberPadView.OnInputListener {
            override fun onChanged(input: String) {
                searchKey.value = input
            }
        }

        // npvRight serves both the balance and the points field, so on focus it is loaded with the
        // focused field's stored value.
        binding.etBalance.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            visibleInputBalanceKord.value = hasFocus
            if (hasFocus) {
                binding.npvRight.input = inputBalance.value ?: ""
                binding.etBalance.setText(inputBalance.value)
            }
        }

        binding.etPoint.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            visibleInputBalanceKord.value = hasFocus
            if (hasFocus) {
                binding.npvRight.input = inputPoint.value ?: ""
                binding.etPoint.setText(inputPoint.value)
            }
        }

        // Input is routed by whichever field has focus, and nothing is accepted until a card is
        // selected.
        binding.npvRight.onInputListener = object : NumberPadView.OnInputListener {
            override fun onChanged(input: String) {
                if (null == selectCard.value) {
                    ToastUtil.warningToast("请先登录会员")
                } else {
                    when {
                        // 判断是否是抵扣卡值
                        binding.etBalance.isFocused -> {
                            when {
                                //如果已经大于可抵扣金额 且抵扣金额不为0
                                !checkInputBalance(input) && BigDecimal(input) != BigDecimal.ZERO -> {
                                    computeInputBalance()
                                }
                                else -> {
                                    inputBalance.value = input
                                }
                            }
                        }
                        binding.etPoint.isFocused -> {
                            when {
                                input.isEmpty() -> {
                                    pointDeduct.value = BigDecimal.ZERO
                                    usedPoint = BigDecimal.ZERO
                                }
                                input == "." -> {
                                    // A lone "." is turned into "0." in both the field and the pad
                                    // so the text stays a parseable number prefix.
                                    binding.etPoint.setText("0.")
                                    binding.npvRight.input = "0."
                                    pointDeduct.value = BigDecimal.ZERO
                                    usedPoint = BigDecimal.ZERO
                                }
                                // Points above the card's balance undo the last keystroke. With a
                                // balance of 100, typing "1005" falls back to "100".
                                BigDecimal(input) > selectCard.value!!.pointBalance -> {
                                    binding.etPoint.setText(input.deleteLast())
                                    binding.npvRight.input = input.deleteLast()
                                    ToastUtil.warningToast("积分不足")
                                }
                                else -> {
                                    // Only accepted point input reaches inputPoint, whose
                                    // debounced flow prices it. The empty case above clears the
                                    // deduction directly.
                                    inputPoint.value = input
                                }
                            }
                        }
                    }
                }
            }
        }
        // Tapping an already focused field fires no focus change, so this click handler re-shows
        // clBalanceInput after dispatchTouchEvent has hidden it.
        binding.etPoint.setOnClickListener {
            if (binding.clBalanceInput.visibility != View.VISIBLE) {
                binding.clBalanceInput.visible()
            }
        }
        binding.etBalance.setOnClickListener {
            if (binding.clBalanceInput.visibility != View.VISIBLE) {
                binding.clBalanceInput.visible()
            }
        }
        // Returns to the card list from the last lookup so another card can be picked. The current
        // selection is kept until a new one is tapped.
        binding.layoutSelectCard.tvSwitchCard.clicksFlow(lifecycleScope) {
            binding.recyclerMember.visible()
            binding.groupMemberQuery.gone()
            binding.layoutSelectCard.root.gone()
        }

        // Manual payment runs the same checks that autoPay relies on.
        binding.tvFinish.clicksFlow(lifecycleScope) {
            //抵扣
            onMemberCardConsume()
        }
    }

    private fun initView() {
        // Lets the layout's expressions read this dialog's LiveData fields and follow its
        // lifecycle.
        binding.lifecycleOwner = this
        binding.dialog = this
        normalMainViewModel.nfcReaderResult.observe(this) {
            // Empty reads and reads that arrive while the dialog is hidden are ignored. Others
            // fill the search key and start a lookup.
            if (!it.isNullOrEmpty() && isShowing) {
                searchKey.value = it
                queryMemberCardInfo(it)
            }
        }

        pointDeduct.observe(this) { pd ->
            when (pd) {
                // A zero deduction hides the label, and any other value shows it as a formatted
                // price.
                BigDecimal.ZERO -> {
                    binding.tvDiscountPoint.gone()
                }
                else -> {
                    binding.tvDiscountPoint.visible()
                    binding.tvDiscountPoint.buildSpannableString {
                        addText(pd.transformPrice())
                    }
                }
            }
        }
        SoftInputUtil.hideSoftInput(context, binding.etBalance)
        SoftInputUtil.hideSoftInput(context, binding.etPoint)
        SoftInputUtil.hideSoftInput(context, binding.etMember)

        binding.ivClose.setOnClickListener {
            when {
                // Closing is ignored while paying or after success. Otherwise the view model's
                // selected card is cleared and all payments are cancelled before the state is
                // reset.
                isPaying || isSuccess -> {
                }
                else -> {
                    PosLogger.log("orderPay", "秒付，手动关闭对话框,orderNo:${quickPayViewModel.currentOrder.orderNo}")
                    quickPayViewModel.updateSelectMemberCardInfo(null)
                    quickPayViewModel.cancelAllPayment(true)
                    dismissDialog()
                }
            }

        }

        // A card tap goes to onSelectMemberCardInfo, and each list below is fed by submitList from
        // its LiveData observer.
        val cardAdapter = MemberCardAdapter {
            onSelectMemberCardInfo(it)
        }
        binding.recyclerMember.adapter = cardAdapter
        memberCardList.observe(this) {
            cardAdapter.submitList(it)
        }

        // Tapping an available coupon applies it through onChoosePromotion and a full promotion
        // rerun.
        val couponAdapter = MemberCouponAdapter {
            onChoosePromotion(it)
        }
        binding.recyclerCoupon.adapter = couponAdapter
        binding.recyclerCoupon.addItemDecoration(GapNoSpanItemDecoration(4f.dip2px().toInt()))
        couponList.observe(this) {
            couponAdapter.submitList(it)
        }

        // Tapping a selected coupon removes it and reruns promotions.
        val selectCouponAdapter = MemberSelectCouponAdapter {
            deleteSelectCoupon(it)
        }
        binding.recyclerSelectCoupon.adapter = selectCouponAdapter
        selectCouponList.observe(this) {
            selectCouponAdapter.submitList(it)
        }
    }

    /**
     * The result of the business-parameter check decides whether manual card or phone entry is
     * offered, or scanning only.
     */
    private fun supportInputCardNo(): Boolean {
        return quickPayViewModel.coreServer.checkBusinessParams(
            OrgBusinessParamsType.OFFLINE_NOT_ALLOW_INPUT_CARD_NUMBER, "0"
        )
    }

    /**
     * Returns false and warns when the typed amount exceeds what the selected card may deduct for
     * the current unpaid amount.
     */
    private fun checkInputBalance(input: String): Boolean {
        return when {
            BigDecimal(input) > selectCard.value?.getCardDeductBalance(unPaidAmount.value.orDefault()) -> {
                ToastUtil.warningToast("卡值消费金额超过会员卡余额")
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Runs after selection and promotions, so a selected card can pay without a tap on finish.
     */
    private fun autoPay() {
        when {
            isPaying -> {

            }
            isSuccess -> {

            }
            else -> {
                val cardInfo = quickPayViewModel.memberCardInfo.value
                // Compares the card's totalBalance with the unpaid amount. For example, a balance
                // of 30 against 50 unpaid cancels all payments and closes the dialog instead of
                // paying.
                if (cardInfo!!.totalBalance < quickPayViewModel.currentOrder.orderUnPaidPayAmount) {
                    quickPayViewModel.cancelAllPayment(true)
                    ToastUtil.errorToast("余额不足")
                    dismissDialog()
                } else {
                    onMemberCardConsume()
                }
            }
        }
    }

    /**
     * Checks run in a fixed order after isPaying is set, so a double tap is rejected, and every
     * rejection clears the flag before returning.
     */
    private fun onMemberCardConsume() {
        PosLogger.log("orderPay", "秒付，会员卡开始支付 onMemberCardConsume isPaying  $isPaying isSuccess $isSuccess")
        PosLogger.log("orderPay", "")
        when {
            isPaying -> return
            isSuccess -> return
            else -> {
                isPaying = true
            }
        }
        if (!quickPayViewModel.hasGoods()) {
            ToastUtil.errorToast("订单信息为空")
            // This path uses plain dismiss, so clearData and the flag reset in dismissDialog are
            // not run here.
            this@MemberQuickPayDialog.dismiss()
            isPaying = false
            return
        }
        // An order that is already settled just closes the dialog.
        if (quickPayViewModel.isSettle()) {
            dismissDialog()
            isPaying = false
            return
        }
        // A null payBizTypes means no restriction. A list without "3" rejects the card.
        if (selectCard.value?.payBizTypes != null && !selectCard.value?.payBizTypes!!.contains("3")) {
            ToastUtil.errorToast("当前卡不支持堂食消费")
            isPaying = false
            return
        }

        if (selectCard.value == null) {
            ToastUtil.errorToast("未选择会员")
            isPaying = false
            return
        }

        if (inputBalance.value != null && inputBalance.value!!.isEmpty()) {
            ToastUtil.errorToast("请输入抵扣卡值金额")
            isPaying = false
            return
        }
        val pointDeductAmount = pointDeduct.value ?: BigDecimal.ZERO
        // The amount paid is the card value plus the points deduction, for example a balance of
        // "80" plus 20 in points gives 100.
        val payAmount = BigDecimal(inputBalance.value).add(pointDeductAmount)
        when {
            // The total must equal the unpaid amount exactly, compared with compareTo. With 100
            // unpaid, 100 passes, while 90 or 110 are rejected with a toast.
            payAmount <= BigDecimal.ZERO -> {
                ToastUtil.errorToast("支付金额不能为0")
                isPaying = false
                return
            }
            payAmount > unPaidAmount.value -> {
                ToastUtil.errorToast("支付金额大于待付金额,请重新输入")
                isPaying = false
                return
            }
            payAmount < unPaidAmount.value -> {
                ToastUtil.errorToast("支付金额小于待付金额,请重新输入")
                isPaying = false
                return
            }
            else -> {

            }
        }

        // Cards whose transValidTypeDetail is 0 pay at once. Others first open the verification
        // dialog.
        if (selectCard.value?.transValidTypeDetail == 0) {
            onMemberConsume()
        } else {
            // isPaying is dropped while the verification dialog is open, and its callback raises
            // the flag again right before consuming.
            isPaying = false
            memberPayVerifyDialog.showDialog(selectCard.value!!) { verificationMode: Int, verificationCode: String ->
                isPaying = true
                onMemberConsume(verificationMode, verificationCode)
            }
        }
    }

    private fun onMemberConsume(verificationMode: Int? = null, verificationCode: String? = null) {
        loadingDialog.showDialog("会员支付中...")
        // Builds the consume request from the store's basic data, the selected card, the typed
        // balance, the used points and the current order.
        val memberCardConsumeReq = MemberCardConsumeReq(
            groupId = quickPayViewModel.coreServer.basicData.store().groupId,
            cardId = selectCard.value!!.cardId,
            customerId = selectCard.value!!.customerId,
            cardNo = selectCard.value!!.cardNo,
            groupName = quickPayViewModel.coreServer.basicData.store().groupName,
            transOrgId = quickPayViewModel.coreServer.basicData.store().orgId,
            transOrgName = quickPayViewModel.coreServer.basicData.store().orgName,
            transAmount = BigDecimal(inputBalance.value),
            transOrderNo = quickPayViewModel.currentOrder.orderNo,
            transPayNo = quickPayViewModel.currentOrder.orderPayKey,
            transDate = ServerTimeUtil.currentTimeMillis,
            transPoint = usedPoint,
            transPointAmount = pointDeduct.value.orDefault(),
            originBalance = quickPayViewModel.currentOrder.orderTotalAmount,
            customerPhone = selectCard.value?.customerPhone ?: "",
            transOrgPath = quickPayViewModel.coreServer.basicData.store().orgPath,
            transOrgCode = quickPayViewModel.coreServer.basicData.store().orgCode,
            actualPayAmount = quickPayViewModel.currentOrder.orderTotalAmount -
                    quickPayViewModel.currentOrder.subjectList.filter {
                        // actualPayAmount is the order total minus payments outside the
                        // membership-card group. With a total of 100, 30 in cash and 20 already on
                        // a card, it is 70.
                        it.paySubjectGroupCode != SubjectGroupType.membershipCard.groupCode
                    }.map { payRecord ->
                        payRecord.payAmount
                    }.fold(BigDecimal.ZERO) { acc, payAmount ->
                        acc.add(payAmount)
                    },
            validateType = verificationMode,
            captcha = if (verificationMode == 0 && verificationCode != null) verificationCode else "",
            cardPwd = if (verificationMode == 1 && verificationCode != null) verificationCode else "",
            trdPlatform = selectCard.value?.trdPlatform
        )
        // Stored for queryMemberPaymentResult, which resends this exact request.
        this@MemberQuickPayDialog.memberCardConsumeReq = memberCardConsumeReq
        PosLogger.log(
            "orderPay",
            "秒付，会员卡开始支付 会员信息:${selectCard.value?.toJson()} 抵扣卡值金额:${memberCardConsumeReq.transAmount} 抵扣积分：${memberCardConsumeReq.transPoint} 抵扣积分金额:${memberCardConsumeReq.transPointAmount}"
        )
        quickPayViewModel.payRepository.memberCardConsume(
            memberCardConsumeReq,
            onSuccess = {
                memberPayVerifyDialog.dismissDialog()
                if (it.transId == null) {
                    // A response without transId gives no final outcome, so the result is queried.
                    onMemberQuery()
                } else {
                    onMemberCardSuccess(it)
                }
            },
            onFailure = {
                when {
                    // A failure that is not a business failure may still have charged the card, so
                    // the outcome is queried instead of being reported as failed.
                    it !is Failure.BusinessFailure -> {
                        PosLogger.log(
                            "orderPay",
                            "秒付，会员卡支付失败 ${it.message} 会员信息:${selectCard.value?.toJson()} 开始查询"
                        )
                        onMemberQuery()
                    }
                    else -> {
                        // A business failure is final. The flag and loading are cleared, the
                        // failure is spoken and the message is shown.
                        isPaying = false
                        loadingDialog.dismiss()
                        PosLogger.log(
                            "orderPay",
                            "秒付，会员卡支付失败 ${it.message} 会员信息:${selectCard.value?.toJson()}"
                        )
                        quickPayViewModel.payRepository.paymentFailedSpeech("会员卡")
                        it.message?.let { m ->
                            ToastUtil.errorToast(m)
                        }
                    }
                }
            }
        )
    }

    private fun onMemberQuery() {
        // The loading dialog stays up during the query rounds, and the count restarts for each
        // unknown payment.
        loadingDialog.showDialog("支付结果未知,开始查询", false, false, false)
        queryCount = 0
        queryMemberPaymentResult()
    }

    private fun queryMemberPaymentResult() {
        // Stops as soon as a success has been processed, including one from an earlier round.
        if (isSuccess) return
        queryCount++
        PosLogger.log(
            "orderPay",
            "秒付，会员支付查询第${queryCount}次检查支付状态,orderNo:${quickPayViewModel.currentOrder.orderNo}"
        )
        memberCardConsumeReq?.let {
            // Each failed attempt calls the next one at once, with no delay in this code. The
            // sixth failure shows the error dialog, clears isPaying and speaks the failure.
            quickPayViewModel.payRepository.memberCardConsumeQuery(
                memberCardConsumeReq = it,
                onSuccess = {
                    onMemberCardSuccess(it)
                },
                onFailure = {
                    if (queryCount >= 6) {
                        PosLogger.log("orderPay", "秒付，会员支付查询结束，${quickPayViewModel.currentOrder.orderNo}")
                        paymentErrorDialog.showDialog(message = "未查到支付结果,请重新支付")
                        loadingDialog.dismiss()
                        isPaying = false
                        quickPayViewModel.payRepository.paymentFailedSpeech("会员卡")
                    } else {
                        queryMemberPaymentResult()
                    }
                }
            )
        }

    }

    private fun onMemberCardSuccess(
        memberCardConsumeResp: MemberCardConsumeResp
    ) {
        // The guard stops a second response, for example from the query path, from creating the
        // payment twice.
        when {
            isSuccess -> return
            else -> {
                loadingDialog.showDialog("生成支付方式中...")
                // Hands the response and card to the view model. Only its success closes the
                // dialog. Its failure also sets isSuccess, so the dialog stays open but refuses
                // payment, selection and closing.
                quickPayViewModel.memberCardConsumeSuccess(memberCardConsumeResp,
                    selectCard.value!!,
                    onSuccess = {
                        loadingDialog.dismiss()
                        isPaying = false
                        isSuccess = true
                        ToastUtil.successToast("支付成功")
                        dismissDialog()
                    },
                    onFailure = {
                        isPaying = false
                        isSuccess = true
                        loadingDialog.dismiss()
                        it.message?.let { m -> ToastUtil.errorToast(m) }
                    })
            }
        }
    }

    // 查询会员卡信息 查询成功则展示会员卡信息
    fun queryMemberCardInfo(searchKey: String) {
        // Public entry for scans, searches and NFC reads. While a payment, a success or a lookup
        // is active, the call is only logged.
        PosLogger.log(
            "orderPay",
            " quick 查询前 isSuccess $isSuccess isPaying $isPaying isQuery $isQuery"
        )
        when {
            isSuccess -> {}
            isPaying -> {}
            isQuery -> {}
            else -> {
                isQuery = true
                PosLogger.log(
                    "orderPay",
                    " quick 开始查询queryMemberCardInfo  isSuccess$isSuccess isPaying $isPaying isQuery $isQuery"
                )
                quickPayViewModel.coreServer.sendMessage("会员查询中", "请稍等")
                quickPayViewModel.payRepository.queryMemberCardInfo(
                    searchKey,
                    onSuccess = {
                        memberCardList.value = it.list
                        when {
                            // No match clears the search and scanner buffer. A previous selection
                            // stays visible; otherwise the empty state is shown.
                            it.list.isEmpty() -> {
                                ToastUtil.errorToast("没有查到会员信息")
                                // this.searchKey is the LiveData field, because the parameter
                                // shadows it.
                                this.searchKey.value = ""
                                binding.npvMember.input = ""
                                scanUtil.resetResult("")
                                binding.groupMemberEmpty.visible()
                                if (selectCard.value != null) {
                                    binding.layoutSelectCard.root.visible()
                                    binding.groupMemberEmpty.gone()
                                    binding.recyclerMember.gone()
                                    binding.groupMemberQuery.visible()
                                } else {
                                    binding.groupMemberEmpty.visible()
                                    binding.layoutSelectCard.root.gone()
                                    binding.recyclerMember.gone()
                                    binding.groupMemberQuery.gone()
                                }
                                quickPayViewModel.coreServer.sendMessage(
                                    quickPayViewModel.currentOrder.orderShouldPayAmount.transformPrice()
                                )
                            }
                            else -> {
                                binding.etMember.clearFocus()
                                binding.clMemberInput.gone()
                                // A single match is selected at once, which may start autoPay.
                                // Several matches are shown as a list to choose from.
                                if (it.list.size == 1) {
                                    onSelectMemberCardInfo(it.list[0])
                                } else {
                                    binding.layoutSelectCard.root.gone()
                                    binding.recyclerMember.visible()
                                    binding.groupMemberEmpty.gone()
                                    binding.groupMemberQuery.gone()
                                }
                            }
                        }
                        isQuery = false
                    },
                    onFailure = {
                        isQuery = false
                        it.message?.let { m -> ToastUtil.errorToast(m) }
                        loadingDialog.dismiss()
                    }
                )
            }
        }
    }

    // 选中会员卡信息 有堤防处理
    private fun onSelectMemberCardInfo(cardInfo: MemberCardInfo) {
        // Selection is refused while paying or after success, so the card can't change under a
        // running payment.
        when {
            isPaying -> return
            isSuccess -> return
            else -> {
                val lastCard = selectCard.value
                selectCard.value = cardInfo
                binding.layoutSelectCard.root.visible()
                binding.groupMemberEmpty.gone()
                binding.recyclerMember.gone()
                binding.groupMemberQuery.visible()
                quickPayViewModel.updateSelectMemberCardInfo(cardInfo)
                // Card-specific inputs are reset because balance and points depend on the card.
                inputBalance.value = ""
                inputPoint.value = ""
                usedPoint = BigDecimal.ZERO
                binding.npvRight.input = ""
                when {
                    // Reselecting the same cardId skips the promotion request and only recomputes
                    // and retries payment. A different card reruns promotions first.
                    lastCard != null && lastCard.cardId == cardInfo.cardId -> {
                        PosLogger.log(
                            "orderPay",
                            "quick 当前查询会员卡信息${cardInfo.toJson()}  和当前卡信息相同 ${lastCard.toJson()}，不调用促销接口"
                        )
                        computeInputBalance()
                        autoPay()
                    }
                    else -> {
                        executePromotion {
                            autoPay()
                        }
                    }
                }

            }
        }
    }

    private fun computeInputBalance() {
        // Refreshes unPaidAmount from the order each time, since promotions and coupons can change
        // it.
        unPaidAmount.value = quickPayViewModel.currentOrder.orderUnPaidPayAmount
        selectCard.value?.let {
            val cardDeductBalance = it.getCardDeductBalance(unPaidAmount.value.orDefault())
            // 卡值消费金额不超过待付金额，再减去积分抵扣金额
            val balance =
                (if (cardDeductBalance > unPaidAmount.value) {
                    unPaidAmount.value.orDefault()
                } else {
                    cardDeductBalance
                }).subtract(pointDeduct.value)
            // A negative result, for example 50 deductible minus 60 from points, is stored as "0".
            if (balance > BigDecimal.ZERO) {
                inputBalance.value = balance.toString()
            } else {
                inputBalance.value = "0"
            }
        }

    }

    private fun onConsumePointAmount(input: String) {
        when {
            // Empty input clears the points, the amount and the pad.
            input.isEmpty() -> {
                inputPoint.value = ""
                usedPoint = BigDecimal.ZERO
                pointDeduct.value = BigDecimal.ZERO
                binding.npvRight.input = ""
            }
            // Zero or negative input is normalised to "0", and the deduction is cleared.
            BigDecimal(input) <= BigDecimal.ZERO -> {
                inputPoint.value = "0"
                usedPoint = BigDecimal.ZERO
                pointDeduct.value = BigDecimal.ZERO
                binding.npvRight.input = "0"
            }
            else -> {
                // Nothing happens without a selected card. Otherwise the repository prices the
                // typed points against the unpaid amount.
                selectCard.value?.let { card ->
                    val pointAmount = unPaidAmount.value ?: BigDecimal.ZERO
                    val consumePointAmount = BigDecimal(input)
                    quickPayViewModel.payRepository.memberCardPointDeduct(
                        MemberCardPointDeductParams(card, consumePointAmount, pointAmount),
                        onSuccess = { r ->
                            pointDeduct.value = r.maxPointDeductAmount
                            usedPoint = r.maxDeductPoint
                            computeInputBalance()
                        },
                        onFailure = {
                            pointDeduct.value = BigDecimal.ZERO
                            usedPoint = BigDecimal.ZERO
                            it.message?.let { m -> ToastUtil.errorToast(m) }
                        }
                    )
                }
            }
        }
    }

    private fun onChoosePromotion(promotion: ExecutePromotion) {
        // Keeps only the first coupon and changes the passed promotion object itself before adding
        // it to the history list.
        promotion.coupons = listOf(promotion.coupons!!.first())
        // executeHistoryPromotion is shared through the activity-scoped view model, and
        // executeType 2 is set before each rerun.
        quickPayViewModel.executeHistoryPromotion.addAll(listOf(promotion))
        quickPayViewModel.currentOrder.executeType = 2
        executePromotion()
    }

    private fun deleteSelectCoupon(deletePromotion: ExecutePromotion) {
        // Removes every history entry equal to the tapped one, then reruns promotions on the
        // shared order.
        quickPayViewModel.executeHistoryPromotion.removeIf { it == deletePromotion }
        quickPayViewModel.currentOrder.executeType = 2
        executePromotion()
    }

    internal fun executePromotion(onSuccess: (() -> (Unit))? = null) {
        // The first callback recomputes the balance and tries autoPay. The second receives r, s
        // and p from the view model.
        quickPayViewModel.executePromotion({
            computeInputBalance()
            autoPay()
        }, { r, s, p ->
            when {
                // With an empty p, member coupons from r become the available list and those from
                // s the selected list. Then the balance is recomputed and onSuccess runs.
                p.isEmpty() -> {
                    couponList.value = filterCouponExecutePromotion(r)
                    selectCouponList.value = filterCouponExecutePromotion(s)
                    computeInputBalance()
                    onSuccess?.invoke()
                }
                else -> {
                    // A non-empty p opens the gift-goods dialog, and its callback reruns
                    // promotions with the same onSuccess until p comes back empty.
                    addPriceGiftGoodsDialog.showDialog(p.toMutableList(),
                        PromotionType.TYPE_PROMOTION_GIVE
                    ) {
                        executePromotion(onSuccess)
                    }
                }
            }
        })
    }

    /**
     * Keeps only entries whose isMemberCoupon is true, in their original order, in a new list.
     */
    private fun filterCouponExecutePromotion(sourceExecutePromotionList: List<ExecutePromotion>): List<ExecutePromotion> {
        val couponExecutePromotionList = mutableListOf<ExecutePromotion>()
        sourceExecutePromotionList.forEach { executePromotion ->
            if (executePromotion.isMemberCoupon()) {
                couponExecutePromotionList.add(executePromotion)
            }
        }

        return couponExecutePromotionList
    }

    fun showDialog(memberCardInfo: MemberCardInfo? = null) {
        // Shows the dialog only if it is hidden, so calling this again refreshes it without a
        // second show.
        if (!isShowing) {
            super.show()
        }
        when {
            // During a payment, the unpaid amount and the selection are left untouched.
            isPaying -> return
            else -> {
                unPaidAmount.value = quickPayViewModel.currentOrder.orderUnPaidPayAmount
                binding.etMember.requestFocus()
                // A card passed in is selected at once, which may run promotions and start
                // autoPay.
                memberCardInfo?.let {
                    onSelectMemberCardInfo(it)
                }
            }
        }
    }

    private fun dismissDialog() {
        super.dismiss()
        // clearData runs after the window closes, and the flags are reset afterwards. This is the
        // only place isSuccess is cleared.
        clearData()
        isSuccess = false
        isPaying = false
        binding.etMember.clearFocus()
        binding.etPoint.clearFocus()
        binding.etBalance.clearFocus()
        // These views are set to invisible rather than gone.
        binding.layoutSelectCard.root.invisible()
        binding.groupMemberQuery.invisible()
    }

    private fun clearData() {
        searchKey.value = ""
        inputBalance.value = ""
        inputPoint.value = ""
        usedPoint = BigDecimal.ZERO
        pointDeduct.value = BigDecimal.ZERO
        memberCardList.value = emptyList()
        couponList.value = emptyList()
        selectCouponList.value = emptyList()
        // Clearing selectCard makes npvRight refuse input until a new card is chosen.
        selectCard.value = null
        visibleInputBalanceKord.value = false
        // Dropping the stored request makes any late result-query round a no-op.
        memberCardConsumeReq = null
        binding.npvMember.input = ""
        binding.npvRight.input = ""
        scanUtil.resetResult("")
        unPaidAmount.value = BigDecimal.ZERO
    }


    // 点击输入区域以外时隐藏数字键盘
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the finger-up event is checked. Each pad closes when the touch lands outside the
        // pad and outside every field that opens it.
        if (ev.action == MotionEvent.ACTION_UP) {
            if (isShouldHideKeyboard(binding.clMemberInput, ev) && isShouldHideKeyboard(binding.etMember, ev)) {
                binding.clMemberInput.gone()
            }

            if (isShouldHideKeyboard(binding.clBalanceInput, ev) && isShouldHideKeyboard(
                    binding.etBalance,
                    ev
                ) && isShouldHideKeyboard(binding.etPoint, ev)
            ) {
                binding.clBalanceInput.gone()
            }
        }
        // The event is always passed on, so the touched view still receives it.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true when the touch falls outside the view's bounds in window coordinates. For a
     * view at left 100 with width 200, x = 150 is inside, so it returns false.
     */
    private fun isShouldHideKeyboard(v: View?, ev: MotionEvent): Boolean {
        if (v is View) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)

            val left = l[0]
            val top = l[1]
            val bottom: Int = top + v.height

            val right: Int = left + v.width
            // The inequalities are strict, so a touch exactly on an edge counts as outside.
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        // A null view returns false, which keeps the related pad from being hidden.
        return false
    }
}
