/*
 * A modal dialog that lets the cashier discount the order's current goods item, either as a rate
 * out of 100 (switchFlag 1) or as a new price (switchFlag 2). showDialog is the entry point: it
 * calls show(), which runs onCreate to build the binding, and then loads the item's subtotal,
 * existing discount, limits and reason tags into the fields. Each number-pad change goes through
 * checkInput, getDiscount and getSubtotal, which recompute the discount amount and refresh the
 * labels. Confirm runs checkResult against the limits and passes the rate, amount, joined reasons
 * and mode to OrderViewModel.setGoodsDiscount. dismiss clears the chosen reasons so the next
 * opening starts empty.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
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
import com.weltanix.pos.databinding.DialogGoodsDiscountBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal
import java.math.RoundingMode

class GoodsDiscountDialog(context: Context) : BaseDialog(context) {
    lateinit var binding: DialogGoodsDiscountBinding
    /**
     * Scoped to the hosting activity, so this dialog gets the same OrderViewModel instance the
     * activity holds and reads the current goods from it.
     */
    private val orderViewModel = ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory())[OrderViewModel::class.java]
    private var smallestAmount = BigDecimal.ZERO    //最小折扣金额，即最大可优惠金额
    private var smallestDiscount = BigDecimal.ZERO  //最小折扣，最大可优惠折扣
    /**
     * The lateinit values below are first set in showDialog, so reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderRemainAmt: BigDecimal
    /**
     * Rate out of 100, where 100 means full price and 80 means 20% off.
     */
    private lateinit var goodDiscountNum: BigDecimal
    private lateinit var goodDiscountAmt: BigDecimal
    private lateinit var goodSubtotalEx: BigDecimal
    private lateinit var goodSubtotalAf: BigDecimal
    /**
     * Last accepted number-pad text; checkResult reads it as the rate in mode 1.
     */
    private var inputValue = ""
    /**
     * 1 means rate mode and 2 means amount mode; every calculation branches on it.
     */
    private var switchFlag = 1
    private var mustInputReason = false
    private val remarks = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogGoodsDiscountBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Neither outside touches nor back close the dialog, so it closes only through dismiss(),
        // from the close icon or a confirmed discount.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.ivClose.clicksFlow(lifecycleScope) { dismiss() }
        binding.tvConfirm.setOnClickListener {
            //判断是否选中了商品
            if (orderViewModel.currentGoods == null) return@setOnClickListener
            updateDiscount()
        }
        binding.npvDiscount.onInputListener = object : NumberPadView.OnInputListener {
            override fun onChanged(input: String) {
                // Rejected input resets the pad to the neutral value for the mode: rate 100 (no
                // discount) or the full subtotal (unchanged price).
                if (!checkInput(input)) {
                    ToastUtil.errorToast("请输入正确的数值")
                    binding.npvDiscount.setInputValue(if (switchFlag == 1) BigDecimal("100") else goodSubtotalEx)
                    return
                }
                val result = BigDecimal(input).setScale(2)
                setDiscountHint(result)
                // Both mode labels get the same text; only the visible group shows it.
                binding.tvDiscountInput.text = input
                binding.tvAmountInput.text = input
                inputValue = input

                getDiscount(input)
            }
        }
        binding.rgDiscount.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_discount -> {
                    binding.rbDiscount.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    binding.rbAmount.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                    switchDiscount(1)
                }

                R.id.rb_amount -> {
                    binding.rbDiscount.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.rbAmount.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                    switchDiscount(2)
                }
            }
        }
    }

    /**
     * In rate mode the amount off is subtotal × (100 − rate) / 100, e.g. 90 at rate 80 gives 90 ×
     * 20 / 100 = 18.00. In amount mode the input is the new price, so 90 with input 60 gives 30
     * off.
     */
    private fun getDiscount(input: String) {
        goodDiscountAmt = if (switchFlag == 1) {
            val temp1 = BigDecimal("100.00").subtract(input.toBigDecimal())
            val temp2 = goodSubtotalEx.multiply(temp1)
            val temp3 = temp2.divide(BigDecimal("100.00"), RoundingMode.HALF_EVEN)
            temp3.setScale(2, RoundingMode.HALF_UP)
        } else {
            goodSubtotalEx.subtract(input.toBigDecimal())
        }
        getSubtotal()
    }

    private fun updateDiscount() {
        // Selected tags come first and the free text is appended last. The text counts as soon as
        // it is non-empty, so a blank-looking space also satisfies the required-reason check.
        val reasons = if (binding.etReason.value().isNotEmpty()) remarks + binding.etReason.value() else remarks
        if (mustInputReason && reasons.isEmpty()) {
            ToastUtil.errorToast("优惠原因不可为空")
            return
        }
        if (!checkResult()) {
            // A value over the limit resets the pad to the neutral value rather than clamping it
            // to the limit.
            binding.npvDiscount.setInputValue(if (switchFlag == 1) BigDecimal("100") else goodSubtotalEx)
            return
        }
        // Example: tags A and B plus typed C give "A,B,C".
        val result = reasons.joinToString(",")
        orderViewModel.setGoodsDiscount(goodDiscountNum, goodDiscountAmt, result, switchFlag)
        dismiss()
    }

    private fun checkResult(): Boolean {
        // In amount mode the rate is derived back from the amount off, e.g. 30 off 90 gives 3000 /
        // 90 = 33.33, so the rate is 66.67.
        goodDiscountNum = if (switchFlag == 1) {
            inputValue.toBigDecimal()
        } else {
            val temp1 = goodDiscountAmt.multiply(BigDecimal("100.00"))
            val temp2 = temp1.divide(goodSubtotalEx, RoundingMode.HALF_EVEN)
            val temp3 = temp2.setScale(2, RoundingMode.HALF_UP)
            BigDecimal("100").subtract(temp3)
        }

        //判断是否小于最少折扣
        if (goodDiscountNum < smallestDiscount && switchFlag == 1) {
            // The toast shows the rate in tenths, so a minimum of 70 is shown as 7.
            val discount = smallestDiscount.divide(BigDecimal("10"))
            ToastUtil.errorToast("您最多可折扣${discount.transform()}折", context)
            return false
        }

        //判断是否小于最低改价金额
        if (goodSubtotalAf < smallestAmount && switchFlag == 2) {
            ToastUtil.errorToast("您最多可以改价为${smallestAmount.transform()}")
            return false
        }
        return true
    }

    private fun setDiscountHint(input: BigDecimal) {
        // BigDecimal equality depends on scale, so both the input and the constants are set to
        // scale 2 before comparing. Example: 85.00 is shown as 8.5.
        val discount = when (input) {
            BigDecimal(100).setScale(2) -> "不打折"
            BigDecimal(0).setScale(2) -> "免费"
            else -> "${input.divide(BigDecimal.TEN).stripTrailingZeros()}折"
        }
        binding.tvDiscountRate.text = "($discount)"
    }

    private fun checkInput(input: String): Boolean {
        // A rate above 100 or a new price above the subtotal would produce a negative discount, so
        // both are rejected.
        if (switchFlag == 1) {
            if (input.toBigDecimal() > BigDecimal("100")) return false
        } else {
            if (input.toBigDecimal() > goodSubtotalEx) return false
        }
        return true
    }

    /**
     * Any flag other than 1 selects amount mode. Setting the radio button checked also fires the
     * group listener, which calls back here with the same flag.
     */
    private fun switchDiscount(flag: Int) {
        when (flag) {
            1 -> {
                switchFlag = 1
                binding.rbDiscount.isChecked = true
                // Rate mode shows the stored rate and amount mode shows the discounted price, so
                // switching modes keeps the same discount.
                binding.npvDiscount.setInputValue(goodDiscountNum)
                binding.groupAmount.invisible()
                binding.groupDiscount.visible()
            }

            else -> {
                switchFlag = 2
                binding.rbAmount.isChecked = true
                binding.npvDiscount.setInputValue(goodSubtotalAf)
                binding.groupAmount.visible()
                binding.groupDiscount.invisible()
            }
        }
    }

    private fun getSubtotal() {
        // Both modes derive the discounted price here, but only rate mode displays it. Amount mode
        // shows the original price and the amount off.
        goodSubtotalAf = goodSubtotalEx.subtract(goodDiscountAmt)
        if (switchFlag == 1) {
            binding.tvSubtotalBefore.buildSpannableString {
                addText("¥") { setScale(0.8f) }
                addText(goodSubtotalEx.transform()) { setStyle() }
            }
            binding.tvDiscountAmount.buildSpannableString {
                addText("-¥") { setScale(0.8f) }
                addText(goodDiscountAmt.transform()) { setStyle() }
            }
            binding.tvSubtotalAfter.buildSpannableString {
                addText("¥") { setScale(0.8f) }
                addText(goodSubtotalAf.transform()) { setStyle() }
            }
        } else {
            binding.tvCurrentPrice.buildSpannableString {
                addText("¥") { setScale(0.8f) }
                addText(goodSubtotalEx.transform()) { setStyle() }
            }
            binding.tvCurrentDiscount.buildSpannableString {
                addText("-¥") { setScale(0.8f) }
                addText(goodDiscountAmt.transform()) { setStyle() }
            }
        }
    }

    private fun createRemarkTag(remark: BusinessDictItem) = AppCompatTextView(context).apply {
        background = ContextCompat.getDrawable(context, R.drawable.bg_remark_item)
        text = remark.dictionaryName
        textSize = 16f
        setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        // Tapping toggles selection and mirrors it in remarks by the tag text; remove drops only
        // the first matching entry.
        setOnClickListener { view ->
            isSelected = !isSelected
            val value = (view as AppCompatTextView).value()
            if (isSelected) {
                remarks.add(value)
            } else {
                remarks.remove(value)
            }
        }
    }

    fun showDialog() {
        super.show()
        //设置原因列表
        binding.cgReason.removeAllViews()
        orderViewModel.queryBusinessDict(BusinessDictType.GOODS_DISCOUNT_REASON.value) {
            it?.forEach { item -> binding.cgReason.addView(createRemarkTag(item)) }
        }
        //需不需要原因
        mustInputReason = orderViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.SINGLE_ITEM_DISCOUNT_REASON)
        if (mustInputReason) {
            // A required reason gets a red asterisk before its label.
            binding.tvReason.buildSpannableString {
                if (mustInputReason) addText("* ") { setColor(Color.parseColor("#FF0000")) }
                addText("优惠原因")
            }
        }
        orderViewModel.currentGoods?.run {
            binding.tvGoodsName.text = context.getString(R.string.dialog_give_goods_name, goodsName)

            goodSubtotalEx = goodsQty.multiply(salesPrice)  //商品小计
            goodDiscountAmt = goodsCouponAmt                //商品优惠金额
            // This item's current discount is added back to the amount from getFreeAmount, because
            // the new discount takes its place.
            orderRemainAmt = orderViewModel.getFreeAmount() + goodsCouponAmt

            // A stored rate equal to BigDecimal.ZERO counts as unset, and the rate is derived from
            // the existing amount off instead, e.g. 18 off 90 gives 80.00.
            val discountNum = if (this.discountNum == BigDecimal.ZERO) {
                val temp1 = goodDiscountAmt.multiply(BigDecimal("100.00"))
                val temp2 = temp1.divide(goodSubtotalEx, RoundingMode.HALF_EVEN)
                BigDecimal("100").subtract(temp2).setScale(2, RoundingMode.HALF_UP)
            } else {
                this.discountNum
            }
            goodDiscountNum = discountNum

            // The limit is the user's single-item maximum. When this subtotal is not below the
            // order's remaining amount, the rate is also bounded so the discount never
            // exceeds that amount. For example, 30 remaining on a 90.00 subtotal gives 33.33, so
            // the minimum rate is 66.67. FLOOR keeps the allowed share from rounding up.
            val maxItemDiscount = if (goodSubtotalEx < orderRemainAmt) {
                orderViewModel.coreServer.basicData.user().singleItemMaxDiscount
            } else {
                val temp1 = orderRemainAmt.multiply(BigDecimal("100.00"))
                val temp2 = temp1.divide(goodSubtotalEx, RoundingMode.HALF_EVEN)
                val temp3 = temp2.setScale(2, RoundingMode.FLOOR)
                maxOf(orderViewModel.coreServer.basicData.user().singleItemMaxDiscount, BigDecimal("100") - temp3)
            }
            smallestDiscount = maxItemDiscount
            // Converts the minimum rate into a minimum price, e.g. rate 70 on a 90 subtotal gives
            // 63.
            smallestAmount = smallestDiscount.divide(BigDecimal("100.00")) * goodSubtotalEx

            getSubtotal()
            // The stored discount type decides which mode opens first.
            switchDiscount(goodsDiscountType)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Clears the selected reasons and typed text; the tag views themselves are removed on the
        // next showDialog.
        remarks.clear()
        binding.etReason.setText("")
    }
}
