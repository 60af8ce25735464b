/*
 * Runs a member-card payment dialog for the current order. The cashier finds a member by typed
 * number, hardware scanner, NFC read or camera, picks a card, can apply points and member coupons,
 * and pays part or all of the unpaid amount from the card balance. Lookup results go into LiveData
 * fields that the data-bound layout and the adapters observe. Picking a card re-runs promotions,
 * recomputes the default balance amount and may pay at once. Payment runs through
 * onMemberCardConsume (checks), then onMemberConsume (request), then, when the outcome is unknown,
 * a bounded query loop that ends in onMemberCardSuccess. The volatile flags isQuery, isPaying and
 * isSuccess stop lookups and payments from overlapping, and dismissDialog resets all state so the
 * same instance can be shown again through showDialog.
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
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.usecase.member.MemberCardPointDeductParams
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.lib_data.remote.entity.MemberBenefit
import com.weltanix.lib_data.remote.entity.MemberCardConsumeReq
import com.weltanix.lib_data.remote.entity.MemberCardConsumeResp
import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.pos.R
import com.weltanix.pos.adapter.MemberBenefitAdapter
import com.weltanix.pos.adapter.MemberCardAdapter
import com.weltanix.pos.adapter.MemberCouponAdapter
import com.weltanix.pos.adapter.MemberSelectCouponAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogMemberPaymentBinding
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.ui.activity.ScanActivity
import com.weltanix.pos.util.ScanUtil
import com.weltanix.pos.util.SoftInputUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.GapNoSpanItemDecoration
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Observers and flows are bound to this dialog as lifecycle owner. They run through
 * lifecycleScope, so they live as long as the dialog object, not only while it is showing.
 */
class MemberPaymentDialog(activity: Activity) : BaseDialog(activity) {
    /**
     * Lazy, so the activity's provider is asked only on first use. Both view models are keyed by
     * class in the store of the activity that context.asActivity() returns, so the dialog works on
     * the same instances that activity holds.
     */
    private val normalMainViewModel by lazy {
        ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory())[NormalMainViewModel::class.java]
    }

    /**
     * Inflated at construction rather than in onCreate, so showDialog and the init collectors can
     * touch binding views before onCreate sets binding.root as the content.
     */
    private val binding = DialogMemberPaymentBinding.inflate(LayoutInflater.from(context))
    /**
     * Eager, unlike normalMainViewModel, because the init block and most handlers read
     * currentOrder and payRepository from it.
     */
    private val orderViewModel =
        ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory())[OrderViewModel::class.java]
    /**
     * Holds the camera-scan collector started by onEachScanResult. Null means nothing is
     * collecting, which stops a second collector from being launched.
     */
    private var scanJob: Job? = null

    /** 是否从启动页面弹出来的这个弹窗 */
    private var isFromHome = false

    /** 查询会员 */
    val searchKey = MutableLiveData("")

    /** 当前使用会员卡余额 */
    val inputBalance = MutableLiveData("")

    /** 当前使用会员卡积分 */
    val inputPoint = MutableLiveData("")
    /**
     * Number of points the server agreed to deduct (maxDeductPoint), sent as transPoint. It is set
     * back to zero every time the point deduction is cleared.
     */
    var usedPoint = BigDecimal.ZERO

    /** 当前应付积分抵扣金额 */
    val pointDeduct = MutableLiveData(BigDecimal.ZERO)

    /** 是否显示扫码的入口 */
    val openCamera = MutableLiveData(false)

    /** 查询会员列表数据 */
    val memberCardList = MutableLiveData<List<MemberCardInfo>>(emptyList())

    /** 是否展示支付的数字键盘 */
    val visibleInputBalanceKord = MutableLiveData(false)

    /** 会员权益 */
    val benefits = MutableLiveData<List<MemberBenefit>>(emptyList())

    /** 会员优惠卷数据  */
    val couponList = MutableLiveData<List<ExecutePromotion>>(emptyList())

    /** 已选择的会员优惠卷  */
    private val selectCouponList = MutableLiveData<List<ExecutePromotion>>(emptyList())

    /** 会员优惠卷抵扣总额 */
    val couponTotalAmount = MutableLiveData(BigDecimal.ZERO)

    /** 会员卡 携带的基本信息 */
    val selectCard = MutableLiveData<MemberCardInfo?>()

    /** 是否正在网络请求支付 */
    @Volatile
    private var isPaying = false

    /** 待付金额 */
    val unPaidAmount = MutableLiveData(BigDecimal.ZERO)

    /** 是否正在查询会员 */
    @Volatile
    private var isQuery = false

    /** 是否支付成功 */
    @Volatile
    private var isSuccess = false

    /** 查询支付结果次数 */
    private var queryCount = 0

    /** 弹窗关闭时的回调 */
    private var onDismiss: ((paymentFinished: Boolean) -> Unit)? = null

    /** 是否已经成功调用支付 */
    private var paymentFinished: Boolean = false

    /** 切换权益和优惠卷的显示 */
    var selectMemberCouponAndBenefit = MutableLiveData(true)

    /** 用于扫描动作拦截 */
    private val scanUtil = ScanUtil()

    /** 会员支付密码验证 */
    private val memberPayVerifyDialog by lazy {
        // The helper dialogs are built from the constructor's activity on first use and then
        // reused on every show of this dialog.
        MemberPayVerifyDialog(activity)
    }

    /** 支付失败弹窗 */
    private val paymentErrorDialog by lazy {
        PaymentErrorDialog(activity)
    }

    /** 赠品优惠弹窗 */
    private val addPriceGiftGoodsDialog by lazy {
        AddPriceGiftGoodsDialog(activity)
    }

    /** 请求支付的对象 */
    private var memberCardConsumeReq: MemberCardConsumeReq? = null

    /**
     * Both collectors start at construction, before the first show, and keep running in
     * lifecycleScope across shows.
     */
    init {
        // Point input is debounced by 500 ms and passed through distinctUntilChanged, so only the
        // value the cashier stops on reaches onConsumePointAmount. The dedup also ends the
        // write-back loop: "0.0" is rewritten to "0", that new value runs one more pass, which
        // writes "0" again, and this repeat is filtered.
        inputPoint.asFlow()
            .debounce(500)
            .distinctUntilChanged()
            .onEach {
                onConsumePointAmount(it)
            }.launchIn(lifecycleScope)

        // Adds up promotionAmount over every coupon of every selected promotion. For example, one
        // promotion with coupons of 5 and 3 plus another with 2 gives 10. Each selected promotion
        // must carry a non-null coupons list. An empty selection goes straight to zero.
        selectCouponList.asFlow().onEach { selectCouponList ->
            if (selectCouponList.isEmpty()) {
                couponTotalAmount.value = BigDecimal.ZERO
                return@onEach
            }
            var result = BigDecimal.ZERO
            selectCouponList.forEach {
                it.coupons!!.forEach { conpon ->
                    result = result.add(conpon.promotionAmount)
                }
            }
            couponTotalAmount.value = result
        }.launchIn(lifecycleScope)
    }

    /**
     * Touch-outside and back-key cancel are both off, so the dialog closes only through ivClose or
     * the dismiss calls in the payment flow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
        initListener()
    }

    /**
     * Wires every LiveData observer to the dialog as lifecycle owner, then sets up the adapters.
     * binding.dialog lets layout expressions read the public LiveData fields, such as openCamera
     * and visibleInputBalanceKord.
     */
    private fun initView() {
        binding.lifecycleOwner = this
        binding.dialog = this

        // An NFC read starts a new lookup with the read value as the search key. This happens only
        // while the dialog is showing and no payment has succeeded yet. Empty reads are ignored.
        normalMainViewModel.nfcReaderResult.observe(this) {
            if (!it.isNullOrEmpty()) {
                // 重新执行相关流程
                if (!isSuccess && isShowing) {
                    searchKey.value = it
                    queryMemberCardInfo(it)
                }
            }
        }

        // A zero deduction also clears usedPoint and hides the discount label. Any other amount
        // shows it formatted by transformPrice.
        pointDeduct.observe(this) { pointAmount ->
            if (BigDecimal.ZERO == pointAmount) {
                usedPoint = BigDecimal.ZERO
                binding.tvDiscountPoint.gone()
            } else {
                binding.tvDiscountPoint.visible()
                binding.tvDiscountPoint.buildSpannableString {
                    addText(pointAmount.transformPrice())
                }
            }
        }
        // All three fields take input from the on-screen NumberPadViews, so the system keyboard is
        // kept hidden for them.
        SoftInputUtil.hideSoftInput(context, binding.etBalance)
        SoftInputUtil.hideSoftInput(context, binding.etPoint)

        SoftInputUtil.hideSoftInput(context, binding.etMember)


        binding.tvCouponTitle.setOnClickListener {
            selectMemberCouponAndBenefit.value = true
        }

        binding.tvBenefitTitle.setOnClickListener {
            selectMemberCouponAndBenefit.value = false
        }

        // When opened from home and every payment subject on the order is the ORDERMARKET subject,
        // closing first calls cancelAllPayment(true). If any other subject exists, the dialog just
        // closes. autoPay uses the same rule when the balance is too low.
        binding.ivClose.setOnClickListener {
            if (isFromHome) {
                if (orderViewModel.currentOrder.subjectList.any {
                        it.paySubjectCode != SubjectType.ORDERMARKET.subjectCode
                    }) {
                    dismissDialog()
                    return@setOnClickListener
                }
                orderViewModel.cancelAllPayment(true)
            }
            dismissDialog()
        }

        // Tapping a card in the lookup list selects it through the same path as a single lookup
        // result.
        val memberCardAdapter = MemberCardAdapter {
            onSelectMemberCardInfo(it)
        }
        binding.recyclerMember.adapter = memberCardAdapter
        memberCardList.observe(this) {
            memberCardAdapter.submitList(it)
        }

        val benefitAdapter = MemberBenefitAdapter()

        benefits.observe(this) {
            benefitAdapter.submitList(it)
        }

        val couponAdapter = MemberCouponAdapter {
            onChoosePromotion(it)
        }

        binding.recyclerCoupon.adapter = couponAdapter
        binding.recyclerCoupon.addItemDecoration(GapNoSpanItemDecoration(4f.dip2px().toInt()))

        couponList.observe(this) {
            couponAdapter.submitList(it)
        }

        // recyclerCoupon is shared by the coupon and benefit tabs. Switching the tab swaps the
        // adapter, and each adapter keeps the list its own observer last submitted.
        selectMemberCouponAndBenefit.observe(this) {
            binding.recyclerCoupon.adapter = if (it) couponAdapter else benefitAdapter
        }

        // Tapping a chosen coupon removes it and re-runs promotions through deleteSelectCoupon.
        val selectCouponAdapter = MemberSelectCouponAdapter {
            deleteSelectCoupon(it)
        }

        binding.recyclerSelectCoupon.adapter = selectCouponAdapter
        selectCouponList.observe(this) {
            selectCouponAdapter.submitList(it)
        }
    }

    /** 是否支持手动输入会员卡号 */
    private fun supportInputCardNo(): Boolean {
        return orderViewModel.coreServer.checkBusinessParams(
            OrgBusinessParamsType.OFFLINE_NOT_ALLOW_INPUT_CARD_NUMBER, "0"
        )
    }

    /** 增加拦截扫描操作 */
    private fun initListener() {
        // Every key event goes to scanUtil, and its return value decides whether the event is
        // consumed. Its success listener then runs a lookup with the scanned text.
        setOnKeyListener { _, _, event ->
            scanUtil.dispatchKeyEvent(event)
        }
        scanUtil.setOnScanSuccessListener(object : ScanUtil.OnScanSuccessListener {
            override fun onSuccess(result: String) {
                PosLogger.log("orderPay", "当前查询会员卡 扫码输入")
                queryMemberCardInfo(result)
            }
        })

        // With manual entry allowed, focus on the member field opens the member number pad, seeded
        // with the current search key. Losing focus hides the pad.
        if (supportInputCardNo()) {
            binding.etMember.hint = context.resources.getString(R.string.please_input_member)
            binding.etMember.setOnClickListener {
                if (binding.clMemberInput.visibility != View.VISIBLE) {
                    binding.clMemberInput.visible()
                }
            }
            binding.etMember.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.clMemberInput.visible()
                    binding.npvMember.input = searchKey.value ?: ""
                } else {
                    binding.clMemberInput.gone()
                }
            }
        } else {
            binding.etMember.hint = context.resources.getString(R.string.please_member_scan)
        }

        // An empty key only shows a toast. Otherwise focus is cleared and the pad hidden before
        // the lookup, so the focus listener does not reopen the pad.
        binding.tvSearch.clicksFlow(lifecycleScope) {
            val key = searchKey.value ?: ""
            if (key.isEmpty()) {
                ToastUtil.errorToast("请输入会员卡号或手机号")
                return@clicksFlow
            }

            binding.etMember.clearFocus()

            binding.clMemberInput.gone()
            PosLogger.log("orderPay", "当前查询会员卡，点击查询按钮")
            queryMemberCardInfo(key)
        }

        // Clearing resets the search key, the pad and the scanner buffer together, then gives
        // focus back to the member field so the pad opens for new input.
        binding.ivClear.clicksFlow(lifecycleScope) {
            searchKey.value = ""
            binding.npvMember.input = ""
            scanUtil.resetResult("")
            binding.etMember.requestFocus()
        }

        // Every key on the member pad writes the whole pad string into searchKey.
        binding.npvMember.onInputListener = object : NumberPadView.OnInputListener {
            override fun onChanged(input: String) {
                searchKey.value = input
            }
        }

        // npvRight is shared by the balance and point fields. On focus it is reloaded with that
        // field's stored string, so typing goes on from the right value.
        binding.etBalance.setOnFocusChangeListener { _, hasFocus ->
            visibleInputBalanceKord.value = hasFocus
            if (hasFocus) {
                binding.npvRight.input = inputBalance.value ?: ""
                binding.etBalance.setText(inputBalance.value)
            }
        }

        binding.etPoint.setOnFocusChangeListener { _, hasFocus ->
            visibleInputBalanceKord.value = hasFocus
            if (hasFocus) {
                binding.npvRight.input = inputPoint.value ?: ""
                binding.etPoint.setText(inputPoint.value)
            }
        }

        // Pad input needs a selected card and goes to whichever field has focus. Balance input is
        // checked against the card's deductible amount. Point input is checked against the card's
        // point balance.
        binding.npvRight.onInputListener = object : NumberPadView.OnInputListener {
            override fun onChanged(input: String) {
                if (selectCard.value == null) {
                    ToastUtil.warningToast("请先登录会员")
                    return
                }
                if (binding.etBalance.isFocused) {
                    /* 校验输入金额计算最终支付金额 */
                    if (input.isNotEmpty() && !checkInputBalance(input) && BigDecimal(input) != BigDecimal.ZERO) {
                        computeInputBalance()
                        return
                    }
                    inputBalance.value = input
                } else if (binding.etPoint.isFocused) {
                    // Clearing the point field drops the deduction at once, without waiting for
                    // the debounced flow.
                    if (input.isEmpty()) {
                        pointDeduct.value = BigDecimal.ZERO
                        usedPoint = BigDecimal.ZERO
                        return
                    }

                    if (input == ".") {
                        binding.etBalance.setText("0.")
                        binding.npvRight.input = ("0.")
                        pointDeduct.value = BigDecimal.ZERO
                        usedPoint = BigDecimal.ZERO
                        return
                    }

                    val pointAmount = BigDecimal(input)

                    // For example, with pointBalance 50, typing "5" and then "51" fails this
                    // check, and both the field and the pad go back to "5".
                    if (pointAmount > selectCard.value!!.pointBalance) {
                        binding.etPoint.setText(input.deleteLast())
                        binding.npvRight.input = input.deleteLast()
                        ToastUtil.warningToast("积分不足")
                        return
                    }

                    // Accepted point input is stored only here. The server deduction is worked out
                    // later by the debounced collector in init.
                    inputPoint.value = input
                }
            }
        }

        // dispatchTouchEvent may hide the balance pad. Tapping either amount field shows it again.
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

        // Switching cards shows the lookup list again and hides the selected-card panel. The
        // selected card stays in selectCard until another one is picked.
        binding.layoutSelectCard.tvSwitchCard.clicksFlow(lifecycleScope) {
            setMemberVisibility(View.VISIBLE)
            binding.groupMemberQuery.gone()
            binding.layoutSelectCard.root.gone()
        }

        binding.tvFinish.clicksFlow(lifecycleScope) {
            onMemberCardConsume()
        }

        binding.ivScanLogo.clicksFlow(lifecycleScope) {
            onScanPayOpenCamera()
        }
    }

    /**
     * 检测
     */
    private fun checkInputBalance(input: String): Boolean {
        val decimal = BigDecimal(input)
        if ((decimal > selectCard.value?.getCardDeductBalance(unPaidAmount.value.orDefault())))
        /* 输入金额与默认剃除积分金额金额进行比较 */ {
            ToastUtil.warningToast("卡值消费金额大于会员卡余额")
            return false
        }
        return true
    }


    /**
     * 点击支付按钮
     */
    private fun onMemberCardConsume() {
        PosLogger.log(
            "orderPay",
            "会员卡开始支付 onMemberCardConsume isPaying  $isPaying isSuccess $isSuccess"
        )
        PosLogger.log("orderPay", "")
        if (isPaying || isSuccess) {
            return
        }
        isPaying = true
        if (!orderViewModel.hasGoods()) {
            ToastUtil.errorToast("订单信息为空")
            dismiss()
            isPaying = false
            return
        }

        // A settled order counts as finished, so onDismiss receives true without a new request.
        if (orderViewModel.isSettle()) {
            paymentFinished = true
            dismissDialog()
            isPaying = false
            return
        }

        if (selectCard.value == null) {
            ToastUtil.errorToast("未选择会员")
            isPaying = false
            return
        }
        // A card whose payBizTypes list is present but lacks "3" is refused. A null list passes.
        selectCard.value?.run {
            if (payBizTypes?.contains("3") == false) {
                ToastUtil.errorToast("当前卡不支持堂食消费")
                isPaying = false
                return
            }
        }
        // An empty balance string is refused. "0" passes here and is judged by the amount checks
        // below.
        if (inputBalance.value?.isEmpty() == true) {
            ToastUtil.errorToast("请输入抵扣卡值金额")
            isPaying = false
            return
        }

        val pointDeduct = pointDeduct.value ?: BigDecimal.ZERO

        // For example, inputBalance "90" with a point deduction of 10 gives transAmount 100. That
        // passes when unPaidAmount is 100 and fails the next check when it is 95.
        val transAmount = BigDecimal(inputBalance.value).add(pointDeduct)

        // A zero total closes the dialog when a dismiss callback was given, reporting
        // paymentFinished. Otherwise it only shows a toast.
        if (transAmount <= BigDecimal.ZERO) {
            isPaying = false
            if (onDismiss != null) {
                dismissDialog()
            } else {
                ToastUtil.errorToast("支付金额不能为0")
            }
            return
        }

        if (transAmount > unPaidAmount.value) {
            isPaying = false
            ToastUtil.errorToast("支付金额大于待付金额,请重新输入")
            return
        }

        val payTotalAmount = unPaidAmount.value!!

        // When the CARD_BALANCE_NOT_ENOUGH check passes, the whole unpaid amount minus the point
        // deduction must fit in totalBalance, not just the typed amount. For example, unpaid 100,
        // points 10 and totalBalance 80 give 90 > 80, so the payment is refused even if only 50
        // was typed.
        val payTransAmount = payTotalAmount.subtract(pointDeduct)

        if (orderViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.CARD_BALANCE_NOT_ENOUGH)) {
            if (payTransAmount > selectCard.value!!.totalBalance) {
                isPaying = false
                ToastUtil.errorToast("会员卡余额不足，不能使用会员卡支付")
                return
            }
        }

        // A transValidTypeDetail of 0 pays at once. Any other value first opens the verification
        // dialog. isPaying is cleared while that dialog waits and set again when it returns a
        // method and code.
        if (selectCard.value?.transValidTypeDetail == 0) {
            onMemberConsume()
        } else {
            isPaying = false
            memberPayVerifyDialog.showDialog(selectCard.value!!) { validateType, validateText ->
                isPaying = true
                onMemberConsume(validateType, validateText)
            }
        }
    }

    /**
     * 自动进行支付
     */
    private fun autoPay() {
        if (orderViewModel.memberCardInfo.value!!.totalBalance < orderViewModel.currentOrder.orderUnPaidPayAmount
            && supportMemberQuickPay()
        ) {
            if (isFromHome) {
                if (orderViewModel.currentOrder.subjectList.any {
                        it.paySubjectCode != SubjectType.ORDERMARKET.subjectCode
                    }) {
                    ToastUtil.errorToast("余额不足")
                    dismissDialog()
                    return
                }
                orderViewModel.cancelAllPayment(true)
            }
            ToastUtil.errorToast("余额不足")
            dismissDialog()
            return
        }
        if (supportMemberQuickPay()) {
            onMemberCardConsume()
        }
    }

    /**
     * 当前机构是否支持会员卡快捷支付
     */
    private fun supportMemberQuickPay(): Boolean {
        return orderViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.MEMBER_QUICK_PAY)
    }


    /**
     * 发起会员卡支付
     */
    private fun onMemberConsume(validateType: Int? = null, securityCode: String? = null) {
        loadingDialog.showDialog("会员支付中...")
        val groupId = orderViewModel.coreServer.basicData.store().groupId
        val cardId = selectCard.value!!.cardId
        val customerId = selectCard.value!!.customerId
        val cardNo = selectCard.value!!.cardNo
        val groupName = orderViewModel.coreServer.basicData.store().groupName
        val orgId = orderViewModel.coreServer.basicData.store().orgId
        val orgName = orderViewModel.coreServer.basicData.store().orgName
        // inputBalance must hold a numeric string here. onMemberCardConsume has already refused an
        // empty one.
        val inputBalance = BigDecimal(inputBalance.value)
        val orderNo = orderViewModel.currentOrder.orderNo
        val outTradeNo = orderViewModel.currentOrder.orderPayKey
        val timestamp = ServerTimeUtil.getCurrentTimeMillis()
        val usedPoint: BigDecimal = usedPoint.orDefault()

        val pointDeduct: BigDecimal = pointDeduct.value.orDefault()

        val orderAmount = orderViewModel.currentOrder.orderTotalAmount
        val phone = selectCard.value!!.customerPhone ?: ""
        val orgPath = orderViewModel.coreServer.basicData.store().orgPath
        val orgCode = orderViewModel.coreServer.basicData.store().orgCode
        // validateType 0 sends the code as captcha, and 1 sends it as cardPwd. Any other value,
        // including null when no verification was needed, leaves both empty.
        val verifyCode = if (validateType == 0 && securityCode != null) securityCode else ""
        val dynamicPwd = if (validateType == 1 && securityCode != null) securityCode else ""

        val orderTotalAmount = orderViewModel.currentOrder.orderTotalAmount

        // 找出除会员卡支付的所有金额
        val actualAmount = orderViewModel.currentOrder.subjectList.filter {
            it.paySubjectGroupCode != SubjectGroupType.membershipCard.groupCode
        }.map { it.payAmount }.fold(BigDecimal.ZERO) { sum, amount ->
            sum.add(amount)
        }

        val consumeAmount = orderTotalAmount - actualAmount

        val trdPlatform = selectCard.value?.trdPlatform

        memberCardConsumeReq = MemberCardConsumeReq(
            groupId = groupId,
            cardId = cardId,
            customerId = customerId,
            cardNo = cardNo,
            groupName = groupName,
            transOrgId = orgId,
            transOrgName = orgName,
            transAmount = inputBalance,
            transOrderNo = orderNo,
            transPayNo = outTradeNo,
            transDate = timestamp,
            transPoint = usedPoint,
            transPointAmount = pointDeduct,
            originBalance = orderAmount,
            customerPhone = phone,
            transOrgPath = orgPath,
            transOrgCode = orgCode,
            actualPayAmount = consumeAmount,
            validateType = validateType,
            captcha = verifyCode,
            cardPwd = dynamicPwd,
            trdPlatform = trdPlatform
        )

        PosLogger.log(
            "orderPay",
            "会员卡开始支付 会员信息:" + selectCard.value?.toJson() + " 抵扣卡值金额:" + memberCardConsumeReq!!.transAmount
                    + " 抵扣积分：" + memberCardConsumeReq!!.transPoint + " 抵扣积分金额:" + memberCardConsumeReq!!.transPointAmount
        )

        // The response is taken as final only when it carries a transId. A response without one is
        // treated as an unknown result and goes to the query loop, as do failures other than
        // BusinessFailure.
        orderViewModel.payRepository.memberCardConsume(
            memberCardConsumeReq!!,
            { memberCardConsumeResp ->
                memberPayVerifyDialog.dismissDialog()

                if (memberCardConsumeResp.transId == null) {
                    onMemberQuery()
                } else {
                    onMemberCardSuccess(memberCardConsumeResp)
                }
            },
            { error ->
                isPaying = false
                // A BusinessFailure is a definite refusal. The dialog stays open for another try,
                // with a toast and the failure speech.
                if (error is Failure.BusinessFailure) {
                    loadingDialog.dismiss()
                    PosLogger.log(
                        "orderPay",
                        "会员卡支付失败 " + error.message + " 会员信息:" + selectCard.value?.toJson()
                    )
                    orderViewModel.payRepository.paymentFailedSpeech("会员卡")
                    error.message?.run { ToastUtil.errorToast(this) }
                } else {
                    PosLogger.log(
                        "orderPay",
                        "会员卡支付失败 " + error.message + " 会员信息:" + selectCard.value?.toJson() + " 开始查询"
                    )
                    onMemberQuery()
                }
            }
        )
    }

    /**
     * 会员卡发起支付查询
     */
    private fun onMemberQuery() {
        loadingDialog.showDialog("支付结果未知,开始查询", false, cancelOnTouchOutside = false)
        queryCount = 0
        queryMemberPaymentResult()
    }

    /**
     * 循环查询会员卡支付结果
     */
    private fun queryMemberPaymentResult() {
        if (isSuccess) return
        queryCount += 1
        PosLogger.log(
            "orderPay",
            "会员支付，会员支付查询第" + queryCount + "次检查支付状态,orderNo:" + orderViewModel.currentOrder.orderNo
        )
        memberCardConsumeReq?.run {
            orderViewModel.payRepository.memberCardConsumeQuery(this,
                onSuccess = {
                    onMemberCardSuccess(it)
                },
                onFailure = {
                    if (queryCount >= 6) {
                        PosLogger.log(
                            "orderPay",
                            "会员支付，会员支付查询结束，" + orderViewModel.currentOrder.orderNo
                        )
                        paymentErrorDialog.showDialog(message = "未查到支付结果,请重新支付")
                        loadingDialog.dismiss()
                        isPaying = false
                        orderViewModel.payRepository.paymentFailedSpeech("会员卡")
                    } else {
                        queryMemberPaymentResult()
                    }
                })
        }
    }

    /**
     * 会员卡返回支付结果信息
     */
    private fun onMemberCardSuccess(memberCardConsumeResp: MemberCardConsumeResp) {
        if (isSuccess) return
        isSuccess = true
        loadingDialog.showDialog("生成支付方式中...")
        orderViewModel.memberCardConsumeSuccess(memberCardConsumeResp, selectCard.value!!, { isOK ->
            isPaying = false
            loadingDialog.dismiss()
            ToastUtil.successToast("支付成功")
            // After a partial payment the card and shop payment data are refreshed,
            // paymentFinished stays false, and dismissDialog(true) cancels the wipe-zero. A full
            // payment reports true and keeps the wipe-zero.
            if (!isOK) {
                PosLogger.log("orderPay", "部分支付，刷新卡信息:" + selectCard.value?.toJson())
                orderViewModel.updateCard()
                orderViewModel.updateShopPay()
            }
            paymentFinished = isOK
            dismissDialog(!isOK)
        }, { error ->
            isPaying = false
            loadingDialog.dismiss()
            error.message?.run { ToastUtil.errorToast(this) }
        }
        )
    }

    /** 查询会员信息 */
    fun queryMemberCardInfo(searchKey: String) {
        PosLogger.log(
            "orderPay",
            "会员支付 queryMemberCardInfo 查询前 isSuccess $isSuccess isPaying $isPaying isQuery $isQuery"
        )
        if (isSuccess || isPaying || isQuery) {
            return
        }

        orderViewModel.coreServer.sendMessage("会员查询中", "请稍等")
        isQuery = true
        PosLogger.log(
            "orderPay",
            "当前调用查询会员卡queryMemberCardInfo isSuccess $isSuccess isPaying $isPaying isQuery $isQuery"
        )
        orderViewModel.payRepository.queryMemberCardInfo(searchKey = searchKey,
            onSuccess = { result ->
                memberCardList.value = result.list
                if (result.list.isEmpty()) {
                    this.searchKey.value = ""
                    binding.npvMember.input = ""
                    scanUtil.resetResult("")
                    binding.groupMemberEmpty.visible()
                    ToastUtil.errorToast("没有查到会员信息")
                    if (selectCard.value != null) {
                        binding.layoutSelectCard.root.visible()
                        binding.groupMemberEmpty.gone()
                        setMemberVisibility(View.GONE)
                        binding.groupMemberQuery.visible()
                    } else {
                        binding.groupMemberEmpty.visible()
                        binding.layoutSelectCard.root.gone()
                        setMemberVisibility(View.GONE)
                        binding.groupMemberQuery.gone()
                    }
                    orderViewModel.coreServer.sendMessage(
                        orderViewModel.currentOrder.orderShouldPayAmount.transformPrice()
                    )
                } else {
                    binding.etMember.clearFocus()
                    binding.clMemberInput.gone()
                    // A single match is selected at once. Several matches show the list for the
                    // cashier to choose.
                    if (result.list.size == 1) {
                        onSelectMemberCardInfo(result.list[0])
                    } else {
                        binding.layoutSelectCard.root.gone()
                        setMemberVisibility(View.VISIBLE)
                        binding.groupMemberEmpty.gone()
                        binding.groupMemberQuery.gone()
                    }
                }
                isQuery = false
            },
            onFailure = { error ->
                isQuery = false
                error.message?.run { ToastUtil.errorToast(this) }
                loadingDialog.dismiss()
            })
    }

    /**
     * 选中当前会员卡
     */
    private fun onSelectMemberCardInfo(cardInfo: MemberCardInfo) {
        val beforeCardInfo = selectCard.value
        benefits.value = cardInfo.benefits.orEmpty()
        selectCard.value = cardInfo
        binding.layoutSelectCard.root.visible()
        binding.groupMemberEmpty.gone()
        setMemberVisibility(View.GONE)
        binding.groupMemberQuery.visible()
        binding.clMemberInput.gone()
        orderViewModel.updateSelectMemberCardInfo(cardInfo)
        inputBalance.value = "0"
        inputPoint.value = "0"
        binding.npvRight.input = "0"

        if ((beforeCardInfo != null) && (beforeCardInfo.cardId == cardInfo.cardId)) {
            PosLogger.log(
                "orderPay",
                "当前查询会员卡信息${cardInfo.toJson()}  和当前卡信息相同 ${beforeCardInfo.toJson()}，不调用促销接口"
            )
            computeInputBalance()
            autoPay()
        } else {
            executePromotion {
                autoPay()
            }
        }
    }

    /**
     * 计算输入的支付金额和余额
     */
    private fun computeInputBalance() {
        unPaidAmount.value = orderViewModel.currentOrder.orderUnPaidPayAmount
        selectCard.value?.apply {
            var defaultInputTrans = getCardDeductBalance(unPaidAmount.value.orDefault())
            /* 不超过待付金额 */
            if (defaultInputTrans > unPaidAmount.value) {
                defaultInputTrans = unPaidAmount.value.orDefault()
            }
            defaultInputTrans = defaultInputTrans.subtract(pointDeduct.value)
            if (defaultInputTrans > BigDecimal.ZERO) {
                inputBalance.value = "${defaultInputTrans}"
            } else {
                inputBalance.value = "0"
            }
        }
    }

    /**
     * 积分消费
     *
     * @param point 消费的积分金额
     */
    private fun onConsumePointAmount(point: String) {
        if (point.isEmpty()) {
            inputPoint.value = ""
            usedPoint = BigDecimal.ZERO
            pointDeduct.value = BigDecimal.ZERO
            binding.npvRight.input = ""
            return
        } else if (BigDecimal(point) <= BigDecimal.ZERO) {
            inputPoint.value = "0"
            usedPoint = BigDecimal.ZERO
            pointDeduct.value = BigDecimal.ZERO
            binding.npvRight.input = "0"
            return
        }
        selectCard.value?.run {
            val unpaidAmount = unPaidAmount.value ?: BigDecimal.ZERO
            orderViewModel.payRepository.memberCardPointDeduct(
                memberCardPointDeductParams = MemberCardPointDeductParams(
                    memberCardInfo = this,
                    pointBalance = BigDecimal(point),
                    consumeAmount = unpaidAmount
                ),
                onSuccess = {
                    pointDeduct.value = it.maxPointDeductAmount
                    usedPoint = it.maxDeductPoint
                    computeInputBalance()
                }, onFailure = { error ->
                    pointDeduct.value = BigDecimal.ZERO
                    usedPoint = BigDecimal.ZERO
                    error.message?.run {
                        ToastUtil.errorToast(this)
                    }
                }
            )
        }
    }

    /** 选择会员卡优惠卷支付 */
    private fun onChoosePromotion(promotion: ExecutePromotion) {
        val coupons = promotion.coupons
        promotion.coupons = listOf(coupons!!.first())
        orderViewModel.executeHistoryPromotion.addAll(listOf(promotion))
        orderViewModel.currentOrder.executeType = 2
        executePromotion()
    }

    /** 删除已经选择的券 */
    private fun deleteSelectCoupon(deletePromotion: ExecutePromotion) {
        orderViewModel.executeHistoryPromotion.removeIf {
            it.promotionId == deletePromotion.promotionId
        }
        orderViewModel.currentOrder.executeType = 2
        executePromotion()
    }

    /**
     * 执行促销，刷新可用及已选的会员券
     */
    internal fun executePromotion(onSuccess: (() -> Unit)? = null) {
        orderViewModel.executePromotion({
            computeInputBalance()
            autoPay()
        }, { optionExecutePromotionList, alreadyExecutePromotionList, addPriceList ->
            if (addPriceList.isEmpty()) {
                couponList.value = filterCouponExecutePromotion(optionExecutePromotionList)
                selectCouponList.value = filterCouponExecutePromotion(alreadyExecutePromotionList)
                computeInputBalance()
                autoPay()
            } else {
                // 处理加价购 换购商品
                addPriceGiftGoodsDialog.showDialog(
                    addPriceList.toMutableList(),
                    PromotionType.TYPE_PROMOTION_GIVE
                ) {
                    executePromotion(onSuccess)
                }
            }
        })
    }


    /** 过滤出会员券  */
    private fun filterCouponExecutePromotion(sourceExecutePromotionList: List<ExecutePromotion>) =
        sourceExecutePromotionList.filter {
            it.isMemberCoupon()
        }

    /**
     * Public entry point. It resets the flags and the callback, loads the cached member list, and
     * refreshes the unpaid amount now and again after the wipe-zero callback. A given card is
     * selected at once. With no card, a non-null paymentCode shows the cached list or the empty
     * state, and otherwise focus goes to the member field.
     */
    fun showDialog(
        memberCardInfo: MemberCardInfo?,
        isFromHome: Boolean = false,
        paymentCode: String? = null,
        onDismiss: ((disMss: Boolean) -> Unit)? = null
    ) {
        // show comes first, so Dialog runs onCreate on first show and the listeners from
        // initListener exist before fields and focus are set below.
        super.show()
        this.isFromHome = isFromHome
        isPaying = false
        this.onDismiss = onDismiss
        paymentFinished = false
        memberCardList.postValue(orderViewModel.payRepository.memberCardList)
        orderViewModel.wipeZeroAmount("3") {
            unPaidAmount.value = orderViewModel.currentOrder.orderUnPaidPayAmount
        }
        unPaidAmount.value = orderViewModel.currentOrder.orderUnPaidPayAmount

        if (memberCardInfo == null) {
            if (paymentCode != null) {
                if (!orderViewModel.payRepository.memberCardList.isNullOrEmpty()) {
                    binding.groupMemberEmpty.gone()
                    binding.groupMemberQuery.gone()
                    setMemberVisibility(View.VISIBLE)
                    binding.recyclerMember.post {
                        binding.recyclerMember.requestFocus()
                    }
                } else {
                    binding.groupMemberEmpty.visible()
                    binding.groupMemberQuery.gone()
                    setMemberVisibility(View.GONE)
                }
                searchKey.value = ""
                binding.npvMember.input = ""
                binding.clMemberInput.gone()
                binding.layoutSelectCard.root.gone()
            } else {
                binding.etMember.requestFocus()
            }
        } else {
            searchKey.value = memberCardInfo.cardNo ?: ""
            binding.npvMember.input = searchKey.value ?: ""
            onSelectMemberCardInfo(memberCardInfo)
            if (!paymentCode.isNullOrEmpty()) {
                searchKey.value = ""
                binding.npvMember.input = ""
                // Posted so the member pad is hidden after the focus and layout work queued during
                // selection.
                binding.layoutSelectCard.root.post {
                    binding.clMemberInput.gone()
                }
            }
        }
        openCamera.value = normalMainViewModel.isShowCamera()
    }


    /**
     * Changes only the lookup list. The query and empty groups are toggled separately by each
     * caller.
     */
    private fun setMemberVisibility(visibility: Int) {
        binding.recyclerMember.visibility = visibility
    }

    /**
     * Calls onDismiss with paymentFinished before clearData, so the callback sees the outcome. It
     * then stops camera collection and clears isSuccess so the next show can pay. Wipe-zero is
     * cancelled unless a full payment passed false.
     */
    private fun dismissDialog(cancelWipeZero: Boolean = true) {
        super.dismiss()
        onDismiss?.invoke(paymentFinished)
        clearData()
        onEachScanResult(false)
        isSuccess = false
        binding.etMember.clearFocus()
        binding.etPoint.clearFocus()
        binding.etBalance.clearFocus()
        binding.layoutSelectCard.root.invisible()
        binding.groupMemberQuery.invisible()
        if (cancelWipeZero) {
            orderViewModel.cancelWipeZero()
        }
    }

    /**
     * 扫码支付
     */
    private fun onScanPayOpenCamera() {
        normalMainViewModel.run {
            if (isShowCamera()) {
                onEachScanResult()
                ScanActivity.start((context.asActivity() as NormalMainActivity).scanLauncher, context.asActivity())
            }
        }
    }

    /** 获取扫码结果 */
    private fun onEachScanResult(start: Boolean = true) {
        if (start && scanJob == null) {
            scanJob = normalMainViewModel.scanResultFlow.onEach {
                PosLogger.log("orderPay", "会员支付扫码获取结果：" + it + "} ")
                PosLogger.log("orderPay", "当前查询会员卡 摄像头输入")
                queryMemberCardInfo(searchKey.value ?: "")
            }.launchIn(lifecycleScope)
        } else if (!start) {
            scanJob?.cancel()
            scanJob = null
        }
    }

    /**
     * Sets every field back to its empty default, and scanUtil's buffer too, so the next show
     * starts clean. The selected card and the stored request are dropped as well.
     */
    private fun clearData() {
        searchKey.value = ""
        inputBalance.value = ""
        inputPoint.value = ""
        pointDeduct.value = BigDecimal.ZERO
        usedPoint = BigDecimal.ZERO
        memberCardList.value = emptyList()
        couponList.value = emptyList()
        benefits.value = emptyList()
        selectMemberCouponAndBenefit.value = true
        selectCouponList.value = emptyList()
        selectCard.value = null
        visibleInputBalanceKord.value = false
        memberCardConsumeReq = null
        binding.npvMember.input = ""
        binding.npvRight.input = ""
        scanUtil.resetResult("")
        unPaidAmount.value = BigDecimal.ZERO
    }

    /**
     * On finger-up, each number pad is hidden when the touch lands outside the pad and outside
     * every field that opens it. The event is always passed on to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            if (isShouldHideKeyboard(binding.clMemberInput, ev)) {
                if (isShouldHideKeyboard(binding.etMember, ev)) {
                    binding.clMemberInput.gone()
                }
            }
            if (isShouldHideKeyboard(binding.clBalanceInput, ev)) {
                if (isShouldHideKeyboard(binding.etBalance, ev) && isShouldHideKeyboard(binding.etPoint, ev)) {
                    binding.clBalanceInput.gone()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true when the touch lies strictly outside v's window bounds, so a touch exactly on
     * an edge counts as outside. A null view gives false. For example, a view at left 100 with
     * width 50 treats x = 100 and x = 150 as outside, and x = 120 as inside.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }
}
