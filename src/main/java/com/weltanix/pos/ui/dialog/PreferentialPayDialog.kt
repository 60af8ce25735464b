/*
 * Shows a confirmation dialog for a buy-and-give promotion. The cashier picks how many times to
 * apply it on a number pad, capped at the promotion's giveCount, and the dialog shows the
 * deduction for that count. On confirm, the chosen count is written into a private copy of the
 * promotion, which is queued on the shared OrderViewModel and executed. showDialog must be called
 * to open the dialog, because it calls show() first so that onCreate has inflated the binding
 * before any view is filled.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogPreferentialPayBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal

//买赠优惠确认弹窗
class PreferentialPayDialog(activity: Activity) : BaseDialog(activity) {
    /**
     * The view model is scoped to the host activity, so other screens of that activity see the
     * same order and promotion history.
     */
    private val orderViewModel =
        ViewModelProvider(
            context.asActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(
            OrderViewModel::class.java
        )
    lateinit var binding: DialogPreferentialPayBinding
    /**
     * Holds a JSON copy of the promotion passed to showDialog, not the caller's object.
     */
    private lateinit var promotion: ExecutePromotion
    var qty: BigDecimal = BigDecimal.ONE
    var maxQty: BigDecimal = BigDecimal.ONE


    /**
     * The dialog is not cancelable, so it closes only through the close icon or a finished
     * confirm.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPreferentialPayBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.ivClose.clicksFlow(lifecycleScope) {
            dismiss()
        }

        binding.npvChangeNum.onInputListener = object : NumberPadView.OnInputListener {
            override fun onChanged(input: String) {
                // Clearing the pad blanks the count but keeps the last qty and amount; confirm
                // then rejects the empty count.
                if (input.isEmpty()) {
                    binding.tvCount.setText(input)
                    return
                }
                val num = BigDecimal(input)
                // For example, with maxQty 3 and input 5, the code shows a toast, resets qty to 3
                // and writes "3" back to the pad and the count.
                if (num > maxQty) {
                    ToastUtil.errorToast("数量输入不能超过$maxQty")
                    qty = maxQty
                    binding.npvChangeNum.input = qty.transformZeros()
                    binding.tvCount.setText(qty.transformZeros())
                } else {
                    binding.tvCount.setText(input)
                    qty = BigDecimal(input)
                }
                updateAmount()
            }

        }
        binding.tvConfirm.clicksFlow(lifecycleScope) { confirm() }
    }


    private fun confirm() {
        // This checks the displayed count text rather than qty, so an empty or zero entry blocks
        // confirmation.
        if (binding.tvCount.value().isEmpty() || binding.tvCount.value()
                .toBigDecimal() <= BigDecimal.ZERO
        ) {
            ToastUtil.errorToast("请输入次数")
            return
        }
        promotion.hasGiveCount = qty
        orderViewModel.executeHistoryPromotion.add(promotion)
        // The second callback, which takes three arguments, also calls isSettle before closing.
        orderViewModel.currentOrder.executeType = 2
        orderViewModel.executePromotion(
            { dismiss() },
            { _, _, _ ->
                orderViewModel.isSettle()
                dismiss()
            })
    }

    private fun updateAmount() {
        binding.tvDeductPay.buildSpannableString {
            addText("        抵扣金额：") {
                setScale(0.6f)
            }
            addText(context.getString(R.string.base_rmb_unit)) {
                setScale(0.6f)
                setStyle()
            }
            // The deduction is ruleValue times qty; for example, ruleValue 10 and qty 3 show 30.
            addText(promotion.ruleValue.multiply(qty).transform()) {
                setStyle()
            }
        }
    }

    fun showDialog(promotion: ExecutePromotion) {
        super.show()
        // The JSON round trip yields a separate object, so setting hasGiveCount in confirm leaves
        // the caller's promotion untouched.
        this.promotion = JsonUtil.gson.fromJson(promotion.toJson(), ExecutePromotion::class.java)
        binding.tvTitle.text = promotion.promotionName
        // giveCount serves both as the upper bound and as the default count.
        maxQty = promotion.giveCount
        qty = promotion.giveCount
        binding.npvChangeNum.input = qty.transformZeros()
        binding.tvCount.setText(qty.transformZeros())
        updateAmount()
        binding.tvShouldPay.buildSpannableString {
            addText("参与商品金额：") {
                setScale(0.6f)
            }
            addText(context.getString(R.string.base_rmb_unit)) {
                setScale(0.6f)
                setColor(Color.parseColor("#FF0000"))
                setStyle()
            }
            addText(promotion.maxPromotion.transform()) {
                setColor(Color.parseColor("#FF0000"))
                setStyle()
            }
        }
    }
}
