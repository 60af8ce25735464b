/*
 * Records a quantity of the order's currently selected goods as given away, with optional or
 * required reasons. showDialog loads the reason chips, whether a reason is required, and the goods
 * with its quantity limit. The +/- buttons and the number pad then change qty, and confirm passes
 * the goods, the quantity and the comma-joined reasons to the shared OrderViewModel. qty,
 * maxGiveQty and remarks outlive one opening of the same instance, so dismiss resets them.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_core.enums.BusinessDictType
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_data.remote.entity.BusinessDictItem
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogGiveGoodsBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal

/**
 * <pre>
 * - 类描述　 : 商品赠送页弹框
 * </pre>
 */
class GoodsGiveDialog(activity: Activity) : BaseDialog(activity) {
    private lateinit var goods: OrderGoodsModel
    /**
     * Scoped to the hosting activity, so this dialog uses the same OrderViewModel instance as that
     * activity and anything else that asks the activity for it, which is where currentGoods comes
     * from.
     */
    private val orderViewModel by lazy {
        ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory())[OrderViewModel::class.java]
    }
    /**
     * Reasons for the give: the text of each selected chip, plus the typed reason, which is added
     * on confirm.
     */
    private val remarks = mutableListOf<String>()
    /**
     * Refreshed from the organisation's business params on each showDialog. When true, confirm is
     * refused while remarks is empty.
     */
    private var mustInputReason = false
    lateinit var binding: DialogGiveGoodsBinding
    /**
     * Quantity to give, kept at 1 or more by the number pad listener and by addOne.
     */
    private var qty = BigDecimal.ONE

    /**
     * Upper limit used by addOne, taken from the goods' goodsPackage when the dialog is shown.
     */
    private var maxGiveQty = BigDecimal.ONE

    /**
     * Runs on the first show, so binding can only be used after super.show() in showDialog. The
     * dialog can only be closed through its own close button or a completed give.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogGiveGoodsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.apply {
            ivClose.setOnClickListener { dismiss() }
            tvConfirm.setOnClickListener { giveGoods() }
            tvAdd.setOnClickListener { addOne(qty, true) }
            tvSub.setOnClickListener { addOne(qty, false) }
            npvChangeNum.onInputListener = object : NumberPadView.OnInputListener {
                override fun onChanged(input: String) {
                    // Any pad value of zero or less falls back to 1. For example, entering 0 shows
                    // 1 and sets qty to 1.
                    if (BigDecimal(input) > BigDecimal.ZERO){
                        tvGiveQty.text = input
                        qty = BigDecimal(input)
                    }else{
                        tvGiveQty.text = "1"
                        qty = BigDecimal.ONE
                    }

                }

            }
        }
    }

    /**
     * Steps text by one and then clamps the result. From 1, minus one gives 0, so a toast shows
     * and the result becomes 1. With maxGiveQty 5, 5 plus one gives 6, which is pulled back to 5.
     * The result is written to qty, the label and the pad so that all three agree.
     */
    private fun addOne(text: BigDecimal, add: Boolean) {
        var result = text + if (add) BigDecimal.ONE else BigDecimal.ONE.negate()
        if (result <= BigDecimal.ZERO) {
            ToastUtil.errorToast("赠送数量最少为1")
            result = BigDecimal.ONE
        }
        if (result > maxGiveQty) {
            result -= BigDecimal.ONE
            ToastUtil.errorToast("赠送数量最大为$maxGiveQty")
        }
        qty = result
        binding.apply {
            tvGiveQty.text = result.toPlainString()
            npvChangeNum.input = result.toPlainString()
        }
    }

    private fun giveGoods() {
        if (qty == BigDecimal.ZERO) {
            ToastUtil.errorToast("赠送数量不能为0")
            return
        }
        //手动输入的赠送原因
        binding.etReason.value().let {
            if (it.isNotEmpty()) {
                remarks.add(it)
            }
        }
        if (mustInputReason && remarks.isEmpty()) {
            ToastUtil.errorToast("赠送原因不可为空")
        } else {
            // The quantity is sent as an Int, so any fractional part is dropped. The dialog closes
            // only when the view model invokes the callback.
            orderViewModel.giveGoods(goods, qty.toInt(), remarks.joinToString(",")) {
                dismiss()
            }
        }

    }


    /**
     * Builds one selectable reason chip. Tapping it toggles its selected state and adds its text
     * to remarks or removes it. A removal deletes only the first matching entry.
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
        binding.apply {
            // Old chips are cleared first because showDialog can run again on the same instance,
            // and the query adds a fresh set.
            cgReason.removeAllViews()
            orderViewModel.queryBusinessDict(BusinessDictType.GIVE_REASON.value) {
                it?.forEach { remark ->
                    cgReason.addView(createRemarkTag(remark))
                }
            }
            mustInputReason = orderViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.GOODS_GIVE_REASON)
            if (mustInputReason) {
                // A required reason gets a red asterisk in front of the label.
                tvGiveReason.buildSpannableString {
                    if (mustInputReason) {
                        addText("* ") {
                            setColor(Color.parseColor("#FF0000"))
                        }
                    }
                    addText("赠送原因")
                }
            } else {
                tvGiveReason.text = "赠送原因"
            }
            //当前选中的商品
            orderViewModel.currentGoods?.let {
                goods = it
                tvGoodsName.text = context.getString(R.string.dialog_give_goods_name, goods.goodsName)
                tvGiveQty.text = "1"
                // The pad starts at 0 while the label shows 1. The pad listener turns any
                // non-positive value into 1.
                npvChangeNum.input = "0"
                npvChangeNum.defaultInput = "0"
                maxGiveQty = BigDecimal.valueOf(goods.goodsPackage.toLong())
                npvChangeNum.maxInput = maxGiveQty.toPlainString()
            }
        }
    }

    /**
     * Resets the state kept between openings, so the next showDialog starts with a quantity of 1
     * and no reasons. The reason chips are rebuilt in showDialog instead.
     */
    override fun dismiss() {
        super.dismiss()
        remarks.clear()
        binding.etReason.setText("")
        qty = BigDecimal.ONE
        maxGiveQty = BigDecimal.ONE
    }
}
