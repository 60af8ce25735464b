/*
 * Runs a keypad screen for quick payment, where typed amounts joined by "+" are summed into a
 * single special goods line on the shared current order. Each key press goes through
 * OnButtonClickListener and updateAmt, which rewrites the order, posts it to the presentation view
 * model and sends the total to the customer display through coreServer.sendMessage. The cash,
 * member and scan buttons and autoPay with a scanned code first save the order through saveOrder
 * and then open the matching dialog. currentOrder.orderLock is set while a save runs, and keypad
 * input and autoPay are ignored while it is set. Observers on the order and member data pick the
 * display text, and lcdMessageRunnable restores the default text 3 seconds after the order is
 * cleared.
 */
package com.weltanix.pos.ui.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.extension.transformPrice
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.util.PaymentUtil
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.pos.R
import com.weltanix.pos.enums.NormalPage
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentQuickPaymentBinding
import com.weltanix.pos.ui.dialog.CashQuickPayDialog
import com.weltanix.pos.ui.dialog.MemberQuickPayDialog
import com.weltanix.pos.ui.dialog.QuickPayAddPriceGiftGoodsDialog
import com.weltanix.pos.ui.dialog.ScanQuickPayDialog
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.PresentationViewModel
import com.weltanix.pos.viewmodel.QuickPayViewModel
import java.math.BigDecimal
import java.math.BigDecimal.ZERO

/**
 * 秒付首页
 */
class QuickPaymentFragment : BaseDataBindingFragment<FragmentQuickPaymentBinding>() {

    /**
     * Scoped to the activity, so these are the same instances that anything else asking the same
     * activity for these types receives.
     */
    internal val quickPayViewModel by viewModels<QuickPayViewModel>({ requireActivity() })
    internal val normalMainViewModel by viewModels<NormalMainViewModel>({ requireActivity() })
    private val presentationViewModel by viewModels<PresentationViewModel>({ requireActivity() })

    /**
     * "0" marks a term with no digits typed yet; append replaces it rather than appending to it.
     */
    var defaultInput = "0"
    /**
     * input is the current term after the last "+", while strInput holds the whole expression,
     * e.g. strInput "12+3.5" with input "3.5".
     */
    var input = defaultInput
    var strInput = StringBuilder()
    private val onButtonClickListener = OnButtonClickListener()

    // 正在查询会员时标记
    @Volatile private var isQueryMember = false

    /**
     * Each dialog is built on first use; autoPay reading isShowing is enough to create one.
     */
    internal val cashQuickPayDialog: CashQuickPayDialog by lazy { CashQuickPayDialog(requireActivity()) }
    internal val memberQuickPayDialog: MemberQuickPayDialog by lazy { MemberQuickPayDialog(requireActivity()) }
    internal val scanQuickPayDialog: ScanQuickPayDialog by lazy { ScanQuickPayDialog(requireActivity()) }
    private val addPriceGiftGoodsDialog: QuickPayAddPriceGiftGoodsDialog by lazy { QuickPayAddPriceGiftGoodsDialog(requireActivity()) }

    /**
     * Delay in milliseconds before lcdMessageRunnable shows the default display text.
     */
    val WELCOME_MESSAGE_DELAY = 3000L
    private val lcdMessageHandler = Handler(Looper.getMainLooper())
    /**
     * Posted only when the order is cleared or no member applies, and removed whenever a new
     * amount, order or member update arrives, so the default text never overwrites a live amount.
     */
    private val lcdMessageRunnable = Runnable {
        quickPayViewModel.coreServer.sendMessage(getString(R.string.lcd_default))
    }

    /**
     * Fragment.getString needs an attached context, so a pending runnable must not fire after the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        lcdMessageHandler.removeCallbacks(lcdMessageRunnable)
        super.onDestroy()
    }

    companion object {
        fun newInstance(): QuickPaymentFragment {
            return QuickPaymentFragment()
        }
    }

    override fun initData() {

    }

    override fun initView() {
        quickPayViewModel.apply {
            observe(lifecycle)
            showLoading.observe(this@QuickPaymentFragment){
                if (it.isNotEmpty()){
                    loadingDialog.showDialog(it, false, false)
                }else{
                    loadingDialog.dismiss()
                }
            }
            // Clears every pending message on the handler, not only lcdMessageRunnable.
            currentOrderData.observe(this@QuickPaymentFragment) { orderModel ->
                lcdMessageHandler.removeCallbacksAndMessages(null)
                presentationViewModel.currentOrderData.postValue(orderModel)
                // Display text depends on member state: no member at all shows only the amount; a
                // member on the order shows amount plus gift and money balance; member info set
                // but not yet on the order shows the "querying" text.
                if (orderModel != null && orderModel.goodsList.isNotEmpty() && orderModel.goodsList[0].salesPrice > ZERO) {
                    val memberModel = quickPayViewModel.currentOrder.memberList.firstOrNull()
                    val hasNoMember = quickPayViewModel.memberCardInfo.value == null && memberModel == null
                    if (hasNoMember) {
                        quickPayViewModel.coreServer.sendMessage(quickPayViewModel.currentOrder.orderShouldPayAmount.transformPrice())
                    } else if (memberModel != null) {
                        val balance = memberModel.transAfterGiveBalance + memberModel.transAfterMoneyBalance
                        quickPayViewModel.coreServer.sendMessage(
                            getString(R.string.lcd_payment_amount, quickPayViewModel.currentOrder.orderShouldPayAmount.transformPrice()),
                            getString(R.string.lcd_member_balance, balance.transformPrice())
                        )
                    } else {
                        quickPayViewModel.coreServer.sendMessage(
                            getString(R.string.lcd_payment_amount, quickPayViewModel.currentOrder.orderShouldPayAmount.transformPrice()),
                            getString(R.string.lcd_member_balance, getString(R.string.lcd_member_querying))
                        )
                    }
                } else {
                    // A null or empty order, or a zero first price, resets the keypad;
                    // updateAmt(false) refreshes only the labels, so the order is not rewritten
                    // with a zero-priced goods line.
                    strInput.clear()
                    input = defaultInput
                    updateAmt(false)
                    lcdMessageHandler.postDelayed(lcdMessageRunnable, WELCOME_MESSAGE_DELAY)
                }
            }

            executePromotionData.observe(this@QuickPaymentFragment) {
                presentationViewModel.executePromotionData.postValue(it)
            }
            optionExecutePromotionDialogEvent.observe(this@QuickPaymentFragment) {
                it?.let { chooseAddPriceGiftOptionPromotion(it) }
            }

            lastOrder.observe(this@QuickPaymentFragment) {
                presentationViewModel.lastOrder.postValue(it)
            }
        }
        // Each digit in QUICK_PAY_PAY_TYPE enables one button ("0" member, "1" scan, "2" cash);
        // contains matches substrings, so a value such as "0,2" shows member and cash.
        if (normalMainViewModel.coreServer.getBusinessParams(OrgBusinessParamsType.QUICK_PAY_PAY_TYPE).contains("0")) {
            binding.tvMember.visible()
        } else {
            binding.tvMember.gone()
        }
        if (normalMainViewModel.coreServer.getBusinessParams(OrgBusinessParamsType.QUICK_PAY_PAY_TYPE).contains("1")) {
            binding.tvScan.visible()
        } else {
            binding.tvScan.gone()
        }
        if (normalMainViewModel.coreServer.getBusinessParams(OrgBusinessParamsType.QUICK_PAY_PAY_TYPE).contains("2")) {
            binding.tvCash.visible()
        } else {
            binding.tvCash.gone()
        }
        binding.payViewModel = quickPayViewModel
        // Unlocks the order and resets keypad state before deleting the order; pop is handed to
        // deleteOrder, so leaving the screen is left to that call.
        binding.ivBack.clicksFlow(lifecycleScope) {
            PosLogger.log("orderPay", "退出秒付界面")
            lcdMessageHandler.removeCallbacks(lcdMessageRunnable)
            quickPayViewModel.currentOrder.orderLock = false
            strInput.clear()
            input = defaultInput
            binding.tvInputRecord.text = null
            binding.tvAmount.text = getString(R.string.base_zero_int)
            quickPayViewModel.deleteOrder({ pop() })
        }
        binding.tvCash.clicksFlow(lifecycleScope) {
            saveOrder { cashQuickPayDialog.showDialog() }
        }
        // Member payment passes false, so promotions are not executed for it here.
        binding.tvMember.clicksFlow(lifecycleScope) {
            saveOrder(false) { memberQuickPayDialog.showDialog() }
        }
        binding.tvScan.clicksFlow(lifecycleScope) {
            saveOrder { scanQuickPayDialog.showDialog() }
        }

        // Children is a lazy sequence, so toList is what actually runs map and attaches the shared
        // listener to every keypad view; the list itself is discarded.
        binding.glContainer
            .children
            .map {
                it.also { view ->
                    view.setOnClickListener(onButtonClickListener)
                }
            }
            .toList()
    }

    /**
     * Only promotions of the requested type (gift by default) are offered, and the dialog opens
     * only when at least one matches.
     */
    private fun chooseAddPriceGiftOptionPromotion(optionPromotion: List<ExecutePromotion>, promotionType: PromotionType = PromotionType.TYPE_PROMOTION_GIVE) {
        val optionPromotions = optionPromotion.filter { it.promotionType == promotionType.value }
        if (optionPromotions.isNotEmpty()) {
            addPriceGiftGoodsDialog.showDialog(optionPromotions.toMutableList(), promotionType)
        }
    }

    private fun saveOrder(isExecutePromotion: Boolean = true, onSuccess: () -> Unit) {
        // An unparsable amount label becomes zero and is rejected the same way as a zero amount.
        val amount = runCatching { BigDecimal(binding.tvAmount.value()) }.getOrDefault(ZERO)
        if (amount <= BigDecimal("0")){
            ToastUtil.warningToast("消费金额不能为0")
            return
        }
        loadingDialog.showDialog()
        // Locking before the save makes the keypad and autoPay ignore input while the order is
        // being saved.
        quickPayViewModel.currentOrder.apply {
            orderLock = true
            oldGoodsList.clear()
        }
        quickPayViewModel.saveOrder {
            if (isExecutePromotion) {
                // The saved order's promotions are executed by the view model, which records them
                // on the order.
                quickPayViewModel.executePromotion()
            }
            // The dialog is opened before the lock is released and the loading dialog is
            // dismissed.
            onSuccess()
            quickPayViewModel.currentOrder.apply {
                orderLock = false
            }
            loadingDialog.dismiss()
        }
    }

    override fun initListener() {
        quickPayViewModel.apply {
            // 会员信息回调
            memberCardInfo.observe(this@QuickPaymentFragment) { memberCardInfo ->
                lcdMessageHandler.removeCallbacks(lcdMessageRunnable)
                val memberModel = quickPayViewModel.currentOrder.memberList.firstOrNull()
                // Worked cases: no member with an unsettled order above zero shows the amount; a
                // member shows amount with balance or "querying"; no member with a settled or
                // zero-amount order falls to the last branch and schedules the default text.
                val hasNoMember = memberCardInfo == null && memberModel == null
                quickPayViewModel.currentOrder.apply {
                    if (hasNoMember && orderStatus != OrderStatus.SETTLED && orderShouldPayAmount > ZERO) coreServer.sendMessage(orderShouldPayAmount.transformPrice())
                    else if (!hasNoMember) {
                        if (memberModel != null) {
                            val balance = memberModel.transAfterGiveBalance + memberModel.transAfterMoneyBalance
                            quickPayViewModel.coreServer.sendMessage(
                                getString(R.string.lcd_payment_amount, quickPayViewModel.currentOrder.orderShouldPayAmount.transformPrice()),
                                getString(R.string.lcd_member_balance, balance.transformPrice())
                            )
                        } else {
                            quickPayViewModel.coreServer.sendMessage(
                                getString(R.string.lcd_payment_amount, quickPayViewModel.currentOrder.orderShouldPayAmount.transformPrice()),
                                getString(R.string.lcd_member_balance, getString(R.string.lcd_member_querying))
                            )
                        }
                    } else
                        lcdMessageHandler.postDelayed(lcdMessageRunnable, WELCOME_MESSAGE_DELAY)
                }
            }
        }
    }

    /**
     * A single instance handles every keypad view attached in initView.
     */
    inner class OnButtonClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            if (v == null) return

            // Keys do nothing while a save holds the order lock.
            if (quickPayViewModel.currentOrder.orderLock) return
            when (v.id) {
                R.id.btn_num_0 -> append("0")
                R.id.btn_num_1 -> append("1")
                R.id.btn_num_2 -> append("2")
                R.id.btn_num_3 -> append("3")
                R.id.btn_num_4 -> append("4")
                R.id.btn_num_5 -> append("5")
                R.id.btn_num_6 -> append("6")
                R.id.btn_num_7 -> append("7")
                R.id.btn_num_8 -> append("8")
                R.id.btn_num_9 -> append("9")
                R.id.btn_num_point -> appendDot()
                R.id.btn_delete -> backspace()
                R.id.btn_clear -> {
                    strInput.clear()
                    input = defaultInput
                }
                // Ignores a repeated "+"; on an empty expression the current term is copied in
                // first, so pressing "+" right away gives "0+".
                R.id.btn_add -> {
                    if (strInput.endsWith("+")) return

                    if (strInput.isEmpty()) {
                        strInput.append(input)
                    }
                    strInput.append("+")
                    input = defaultInput

                }
                else -> {
                }

            }
            // Runs after every handled click, including unknown views, so the order and display
            // are always rewritten.
            updateAmt()

        }
    }

    var amount = ZERO
    fun updateAmt(notify: Boolean = true) {
        binding.tvInputRecord.text = strInput
        // Empty or unparsable terms count as zero, e.g. "12+3.5+" splits into 12, 3.5 and "" and
        // sums to 15.5.
        amount = strInput.split("+").map {
            runCatching {
                BigDecimal(it)
            }.getOrDefault(ZERO)
        }.fold(ZERO) { acc, digit -> acc + digit }
        binding.tvAmount.text = amount.transform()
        if (notify) {
            // The goods template comes from coreServer by these two arguments; its prices are all
            // set to the summed amount.
            val specialGoods = quickPayViewModel.coreServer.getSpecialGoods("SPXS001", "商品销售")
            specialGoods.apply {
                goodsId = "-1"
                isDiscount = 1
                goodsQty = BigDecimal.ONE
                goodsPackage = 1
                salesPrice = amount
                vipPrice = amount
                originSalesPrice = amount

            }
            // The order always holds exactly one goods line after a notified update.
            quickPayViewModel.currentOrder.apply {
                goodsList.clear()
                goodsList.add(specialGoods)
            }
            presentationViewModel.currentOrderData.postValue(quickPayViewModel.currentOrder)

            // A typed amount cancels any pending default text before the amount is sent.
            lcdMessageHandler.removeCallbacks(lcdMessageRunnable)
            quickPayViewModel.coreServer.sendMessage(amount.transformPrice())
        }
    }

    var result: String = ""
    private fun append(number: String) {
        runCatching {
            val indexOf = input.indexOf(".")
            // Allows at most two digits after the dot: "3.2" gives 3 - 1 = 2 and passes, "3.25"
            // gives 4 - 1 = 3 and is refused; runCatching is inline, so return leaves append.
            if (indexOf >= 0 && input.length - indexOf > 2) return
            val str = when {
                // A term still at "0" is replaced by the key, so "0" then "5" gives "5", not "05".
                input == defaultInput -> number
                else -> input + number
            }
            result = number
            input = str
            if (input.isEmpty())
                return
            // BigDecimal equals is scale-sensitive, so "00" collapses to "0" while "0.0" stays;
            // the "0." check lets appendDot start a fraction from zero.
            input = if (BigDecimal(input) == ZERO && number != "0.") {
                result = "0"
                "0"
            } else input
            // lastIndexOf gives -1 with no "+", so the whole string is replaced; otherwise only
            // the last term is.
            strInput.delete(strInput.lastIndexOf("+") + 1, strInput.length)
            strInput.append(input)
        }
    }

    /**
     * On an untouched term the dot starts "0."; a second dot in the same term is ignored.
     */
    private fun appendDot() {
        if (input == defaultInput)
            append("0.")
        else {
            if (!input.contains("."))
                append(".")
        }
    }

    /**
     * After a trailing "+", removing it restores input to the previous term so further digits
     * continue it, e.g. "12+" becomes "12" with input "12"; otherwise one character is dropped
     * from both.
     */
    private fun backspace() {
        if (strInput.isEmpty())
            return
        when {
            strInput.endsWith("+") -> {
                strInput.deleteCharAt(strInput.length - 1)
                input = strInput.substring(strInput.lastIndexOf("+") + 1)
            }
            else -> {
                input = input.substring(0, input.length - 1)
                strInput.deleteCharAt(strInput.length - 1)
            }
        }
    }

    /**
     * 自动秒付
     */
    fun autoPay(payCode: String) {
        // A scanned code is ignored while a member query started here is still running.
        if (isQueryMember) {
            PosLogger.log("order", "秒付，会员正在查询：$isQueryMember ")
            return
        }
        val amountStr = binding.tvAmount.value()
        val bigDecimal = amountStr.toBigDecimal()
        if (bigDecimal <= BigDecimal("0")){
            ToastUtil.warningToast("消费金额不能为0")
            return
        }
        // An open dialog gets the new code instead of a new payment flow starting.
        if (scanQuickPayDialog.isShowing) {
            PosLogger.log("order", "秒付，扫码弹框已弹出 重新查询：${payCode}")
            scanQuickPayDialog.checkInputScanCode(payCode, true)
            return
        }
        if (memberQuickPayDialog.isShowing) {
            PosLogger.log("order", "秒付，会员弹框已弹出 重新查询：${payCode}")
            memberQuickPayDialog.queryMemberCardInfo(payCode)
            return
        }

        if (quickPayViewModel.currentOrder.orderLock) {
            return
        }

        // Any type other than SubjectType.ERROR is treated as a payment code; ERROR means the code
        // is queried as a member code.
        val scanType = PaymentUtil.getScanManualType(payCode)
        if (scanType != SubjectType.ERROR) {
            PosLogger.log("order", "秒付，识别付款码：${payCode}")
            saveOrder {
                scanQuickPayDialog.showDialog(payCode)
            }
        } else {
            PosLogger.log("order", "秒付，识别会员码：${payCode}")
            loadingDialog.showDialog("正在查询...")
            isQueryMember = true
            // isQueryMember stays set until one of the callbacks below clears it.
            quickPayViewModel.payRepository.queryMemberCardInfo(
                payCode,
                onSuccess = { response ->
                    quickPayViewModel.currentOrder.orderLock = false
                    loadingDialog.dismiss()
                    isQueryMember = false
                    val list = response.list
                    if (!list.isNullOrEmpty()) {
                        // Picks the first card whose total balance covers the displayed amount; if
                        // none does, no order is saved.
                        kotlin.runCatching {
                            val memberCardInfo: MemberCardInfo? =
                                list.find {
                                    it.totalBalance >= binding.tvAmount.value().toBigDecimal()
                                }
                            if (memberCardInfo == null) {
                                ToastUtil.warningToast("会员余额不足")
                                return@queryMemberCardInfo
                            }
                            // Same path as the member button: promotions are not executed before
                            // the member dialog opens.
                            saveOrder(false) {
                                memberQuickPayDialog.showDialog(memberCardInfo)
                            }
                        }
                    } else {
                        ToastUtil.errorToast("该会员码无效")
                        return@queryMemberCardInfo
                    }
                },
                onFailure = {
                    quickPayViewModel.currentOrder.apply {
                        // Failure clears the lock and query flag and shows the error message only
                        // when one is present.
                        orderLock = false
                    }
                    isQueryMember = false
                    loadingDialog.dismiss()
                    it.message?.let { message -> ToastUtil.errorToast(message) }
                }
            )
        }
    }

    /**
     * 退出秒付，回到点单页
     */
    private fun pop() {
        // Only sets the activity-scoped page type; switching the visible page is left to observers
        // of that LiveData.
        normalMainViewModel.pageTypeLiveData.value = NormalPage.NORMAL
    }
}
