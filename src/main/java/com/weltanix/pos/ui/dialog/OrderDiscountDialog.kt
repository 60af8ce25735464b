/*
 * Lets the cashier set a whole-order discount, either as a percentage (mode 1) or as a target
 * price (mode 2), typed on a number pad. showDialog must be what opens it: it shows the dialog
 * first so onCreate has built the binding, loads the reason tags, and reads the current order from
 * the shared OrderViewModel. From that order it derives the original subtotal, the current
 * discount and the lowest allowed percentage and price, then selects the stored mode. Each pad
 * entry goes through checkInput, then getDiscount, which turns it into a discount amount and
 * redraws the totals through getSubtotal. Confirm runs checkResult against those floors, hands
 * number, amount, joined reasons and mode to the view model, then runs block.
 */
package com.weltanix.pos.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.invisible
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_core.enums.BusinessDictType
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_data.remote.entity.BusinessDictItem
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogOrderDiscountBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * block runs only after a confirmed discount has been passed to the view model, just before the
 * dialog closes; closing through the close icon skips it.
 */
class OrderDiscountDialog(context: Context, val block: () -> Unit) : BaseDialog(context) {

    lateinit var binding: DialogOrderDiscountBinding

    /**
     * Taken from the host activity's ViewModelProvider, so the dialog reads and writes the order
     * state held in that activity's OrderViewModel.
     */
    private val orderViewModel: OrderViewModel

    /**
     * Lowest subtotal allowed in price mode, set in showDialog as the original times
     * smallestDiscount / 100.
     */
    private var smallestAmount = BigDecimal.ZERO//最多可降到的金额

    /**
     * Lowest allowed percentage on the 0–100 scale, where 100 means no discount.
     */
    private var smallestDiscount = BigDecimal.ZERO//最多可折扣数

    private lateinit var orderSubtotalEx: BigDecimal//原价

    private lateinit var orderSubtotalAf: BigDecimal//改后金额

    private lateinit var orderRemainAmt: BigDecimal//订单剩余可支付金额

    /**
     * Percentage actually charged, e.g. 85 means 15% off and is shown as 8.5折.
     */
    private lateinit var orderDiscountNum: BigDecimal//折扣数

    private lateinit var orderDiscountAmt: BigDecimal//折扣金额

    private var inputValue = "" //当前输入折扣或金额

    /**
     * 1 = percentage input, 2 = price input; any other value is handled like 2, and it is passed
     * as is to setOrderDiscount.
     */
    private var switchFlag: Int = 1 //依据输入类型切换状态

    /**
     * Names of the reason tags now selected; toggled by tag clicks and cleared in dismiss.
     */
    private val remarks = mutableListOf<String>()

    private var mustInputReason = false //是否必填优惠原因

    init {
        val activity = context.asActivity()
        orderViewModel = ViewModelProvider(
            activity,
            ViewModelProvider.NewInstanceFactory()
        ).get(OrderViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOrderDiscountBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Together with the next line, leaves the close icon and a successful confirm as the only
        // ways out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        //关闭
        binding.ivClose.clicksFlow(lifecycleScope) {
            dismiss()
        }
        //确认
        binding.tvConfirm.clicksFlow(lifecycleScope){
            updateDiscount()
        }
        //键盘输入接受
        binding.npvDiscount.onInputListener = object : NumberPadView.OnInputListener {
            @SuppressLint("SetTextI18n")
            override fun onChanged(input: String) {
                // Over-limit input resets the pad to the no-discount value: 100 in percentage
                // mode, the full original in price mode.
                val valid = checkInput(input)
                if (!valid) {
                    ToastUtil.errorToast("请输入正确的数值")
                    binding.npvDiscount.setInputValue(if (switchFlag == 1) BigDecimal("100") else orderSubtotalEx)
                    return
                }
                // Rounded to two places because setDiscountHint matches 100.00 and 0.00 with
                // equals, which also compares scale; "100" becomes 100.00 and shows 不打折.
                val tag = BigDecimal(input).setScale(2, RoundingMode.HALF_UP)
                setDiscountHint(tag)
                // Both labels get the raw text; only the one in the group for the current mode is
                // visible.
                binding.tvDiscountInput.text = input
                binding.tvAmountInput.text = input
                inputValue = input
                getDiscount(input)
            }
        }
        //折扣切换
        binding.rgDiscount.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_discount) {
                binding.rbDiscount.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.rbAmount.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                switchDiscount(1)
            } else if (checkedId == R.id.rb_amount) {
                binding.rbDiscount.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.rbAmount.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                switchDiscount(2)
            }
        }
    }
    // 根据输入计算折扣金额
    private fun getDiscount(input: String) {
        // Percentage mode: discount = original × (100 − input) / 100, e.g. original 200, input 85
        // gives 200 × 15 / 100 = 30.00.
        val result = if (switchFlag == 1) {
            val disNum = BigDecimal("100.00").subtract(BigDecimal(input))
            orderSubtotalEx.multiply(disNum)
                .divide(BigDecimal("100.00"), RoundingMode.HALF_EVEN)
                .setScale(2, RoundingMode.HALF_UP)
        } else {// 输入金额
            // Price mode: the input is the target price, so 200 − 150 gives a 50 discount.
            orderSubtotalEx.subtract(BigDecimal(input))
        }
        orderDiscountAmt = result
        getSubtotal()
    }
// 更新折扣和金额
    private fun updateDiscount() {
        // Works on a copy so the typed reason is never added to remarks, which keeps only tag
        // choices if the checks below fail.
        val reasons = remarks.toMutableList()
        if (binding.etReason.value().isNotEmpty()){
            reasons.add(binding.etReason.value())
        }
        if (mustInputReason && reasons.isEmpty()) {
            ToastUtil.errorToast("优惠原因不可为空")
            return
        }
        if (!checkResult()) {// 校检订单是否满足当前折扣数
            binding.npvDiscount.setInputValue(if (switchFlag == 1) BigDecimal("100") else orderSubtotalEx)
            return
        }
        orderViewModel.setOrderDiscount(
            orderDiscountNum,
            orderDiscountAmt,
            TextUtils.join(",", reasons),
            switchFlag
        )
        block()
        dismiss()
    }

    private fun checkResult(): Boolean {
        // Price mode derives the percentage back from amounts: a discount of 50 on 200 gives 100 −
        // 25.00 = 75.00.
        orderDiscountNum = if (switchFlag == 1) {
            BigDecimal(inputValue)
        } else {
            BigDecimal("100").subtract(
                orderDiscountAmt.multiply(BigDecimal("100.00"))
                    .divide(orderSubtotalEx, RoundingMode.HALF_EVEN)
                    .setScale(2, RoundingMode.HALF_UP)
            )
        }
        // Each floor is checked only in its own mode: the percentage here, the subtotal after the
        // change below.
        if (orderDiscountNum < smallestDiscount && switchFlag == 1) {
            ToastUtil.errorToast(
                "您最多可折扣${
                    smallestDiscount.divide(BigDecimal("10")).transform()
                }折", context
            )
            return false
        }
        if (orderSubtotalAf < smallestAmount && switchFlag == 2) {
            ToastUtil.errorToast("您最多可以改价为${smallestAmount.transform()}")
            return false
        }
        return true
    }

    @SuppressLint("SetTextI18n")
    private fun setDiscountHint(input: BigDecimal) {
        val discount = when (input) {
            BigDecimal(100).setScale(2) -> "不打折"
            BigDecimal(0).setScale(2) -> "免费"
            else -> {
                // Any other value is shown in 折 units without trailing zeros: 85.00 gives 8.5折 and
                // 90.00 gives 9折.
                input.divide(BigDecimal.TEN).stripTrailingZeros().toString() + "折"
            }
        }
        binding.tvDiscountRate.text = "($discount)"
    }

    /**
     * Only an upper bound is checked: a percentage above 100 or a price above the original is
     * rejected.
     */
    private fun checkInput(input: String): Boolean {
        if (switchFlag == 1) {//折扣
            val tag = BigDecimal(input)
            if (tag > BigDecimal("100")) return false
        } else {//改价
            val tag = BigDecimal(input)
            if (tag > orderSubtotalEx) return false
        }
        return true
    }

    @SuppressLint("SetTextI18n")
    private fun switchDiscount(flag: Int) {
        if (flag == 1) {//折扣
            switchFlag = 1
            binding.rbDiscount.isChecked = true
            binding.npvDiscount.setInputValue(orderDiscountNum)
            binding.groupAmount.invisible()
            binding.groupDiscount.visible()
        } else {//改价
            switchFlag = 2
            binding.rbAmount.isChecked = true
            binding.npvDiscount.setInputValue(orderSubtotalAf)
            binding.groupAmount.visible()
            binding.groupDiscount.invisible()
        }
    }

    /**
     * 刷新原价，改后金额，折扣金额
     */
    private fun getSubtotal() {
        // Always recomputed as original minus current discount before drawing; price mode fills
        // only the original and discount labels.
        orderSubtotalAf = orderSubtotalEx.subtract(orderDiscountAmt)
        if (switchFlag == 1) {
            binding.tvSubtotalBefore.buildSpannableString {
                addText("¥") { setScale(0.8f) }
                addText(orderSubtotalEx.transform()) { setStyle() }
            }
            binding.tvDiscountAmount.buildSpannableString {
                addText("-¥") { setScale(0.8f) }
                addText(orderDiscountAmt.transform()) { setStyle() }
            }
            binding.tvSubtotalAfter.buildSpannableString {
                addText("¥") { setScale(0.8f) }
                addText(orderSubtotalAf.transform()) { setStyle() }
            }
        } else {
            binding.tvCurrentAmount.buildSpannableString {
                addText("¥") { setScale(0.8f) }
                addText(orderSubtotalEx.transform()) { setStyle() }
            }
            binding.tvCurrentDiscount.buildSpannableString {
                addText("-¥") { setScale(0.8f) }
                addText(orderDiscountAmt.transform()) { setStyle() }
            }
        }
    }

    /**
     * Builds one toggleable reason tag; a click flips its selection and adds or removes its text
     * in remarks, and remove drops only the first entry when names repeat.
     */
    private fun createRemarkTag(remark: BusinessDictItem): AppCompatTextView {
        return AppCompatTextView(context).apply {
            setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_remark_item))
            text = remark.dictionaryName
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            setOnClickListener {
                isSelected = !isSelected
                val content = (it as AppCompatTextView).value()
                if (isSelected) {
                    remarks.add(content)
                } else {
                    remarks.remove(content)
                }
            }
        }
    }

    fun showDialog() {
        super.show()
        // Clearing first keeps tags from piling up when the dialog is reopened; a null list from
        // the query adds none.
        binding.cgReason.removeAllViews()
        orderViewModel.queryBusinessDict(BusinessDictType.ORDER_DISCOUNT_REASON.value){
            it?.forEach { item ->
                binding.cgReason.addView(createRemarkTag(item))
            }
        }
        mustInputReason =
            orderViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.WHOLE_ORDER_DISCOUNT_REASON)
        // The red asterisk label is built only when a reason is required; otherwise the label is
        // left as it is.
        if (mustInputReason){
            binding.tvReason.buildSpannableString {
                if (mustInputReason) addText("* ") {setColor(Color.parseColor("#FF0000"))}
                addText("优惠原因")
            }
        }

        val order = orderViewModel.currentOrder
        orderRemainAmt = orderViewModel.getFreeAmount()//可支付允许修改折扣
        // Original = stored discounted total plus stored discount, e.g. 170 + 30 = 200.
        orderSubtotalEx = order.orderDiscountTotalAmt.add(order.orderDiscountTotal)
        orderDiscountAmt = order.orderDiscountTotal
        // With no stored number, the percentage is derived from amounts: 30 off 200 gives 100 −
        // 15.00 = 85.00.
        orderDiscountNum = if (order.discountNum == BigDecimal.ZERO) {
            BigDecimal("100").subtract(
                orderDiscountAmt.multiply(BigDecimal("100.00"))
                    .divide(orderSubtotalEx, RoundingMode.HALF_EVEN)
                    .setScale(2, RoundingMode.HALF_UP)
            )
        } else {
            order.discountNum
        }
        // The limit is the user's whole-order maximum, and the discount may never exceed what is
        // still free. With an original of 200 and 50 remaining, the floor is at least 100 − 25 = 75.
        // FLOOR keeps the ratio from rounding up past the remainder.
        smallestDiscount =
            if (orderSubtotalEx.compareTo(orderRemainAmt) < 0) {//原价小剩余可支付
                orderViewModel.coreServer.basicData.user().wholeOrderMaxDiscount
            } else {
                maxOf(orderViewModel.coreServer.basicData.user().wholeOrderMaxDiscount, BigDecimal("100").subtract(
                    orderRemainAmt.multiply(BigDecimal("100.00"))
                        .divide(
                            orderSubtotalEx, RoundingMode.HALF_EVEN
                        )
                        .setScale(2, RoundingMode.FLOOR)
                ))
            }
        // E.g. original 200 with a floor of 75 allows prices down to 200 × 0.75 = 150.
        smallestAmount = orderSubtotalEx.multiply(smallestDiscount.divide(BigDecimal("100.00")))

        getSubtotal()
        //暂不可折扣金额
        val unableDiscount = order.realGoodsList.filter { e -> e.isDiscount != 1 }.map { it.goodsUnPaidPayAmount }.fold(BigDecimal.ZERO){total,next-> total.add(next) }
        binding.tvUnableDiscount1.buildSpannableString {
            addText("不参与打折商品金额")
            addText("¥"){this.setScale(0.9f)}
            addText(unableDiscount.transform())
        }
        binding.tvUnableDiscount2.buildSpannableString {
            addText("不参与打折商品金额")
            addText("¥"){this.setScale(0.9f)}
            addText(unableDiscount.transform())
        }
        // Checking a radio button here also fires the group listener when the checked button
        // changes, which sets the bold typeface.
        switchDiscount(order.orderDiscountType)
    }

    override fun dismiss() {
        super.dismiss()
        // Clears chosen reasons and typed text so the next showDialog starts with none; the tags
        // themselves are rebuilt there.
        remarks.clear()
        binding.etReason.setText("")
    }
}
