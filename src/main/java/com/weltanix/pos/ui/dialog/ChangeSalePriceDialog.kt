/*
 * Lets the user set a temporary price and reasons for the order view model's currentGoods.
 * showDialog adds one reason tag per business-dictionary entry, pre-selecting saved reasons and
 * moving the others into etReason. It also shows the current price, and the number pad then writes
 * the new price into tvGoodsPrice. On confirm, the reasons are checked if the org parameter
 * requires them and the price must be non-zero. The goods then gets the price as a difference from
 * originSalesPrice, plus the reasons, user and time, and the order is updated. The remarks list is
 * shared by tag clicks and confirm, and it is emptied on dismiss.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_core.enums.BusinessDictType
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_data.remote.entity.BusinessDictItem
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogChangeSalePriceBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal
import java.util.Date

/**
 * 菜品临时性改价
 */
class ChangeSalePriceDialog(context: Context) : BaseDialog(context) {

    lateinit var binding: DialogChangeSalePriceBinding
    /**
     * Set in showDialog from the org business parameter and read when confirming.
     */
    private var mustInputReason = false
    /**
     * Scoped to the activity, so it is the same instance other holders of that activity and class
     * get, which is where currentGoods comes from.
     */
    private val orderViewModel: OrderViewModel =
        ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory())[OrderViewModel::class.java]

    /**
     * Holds the selected reason tags, and is cleared in dismiss so each
     * opening starts empty.
     */
    private val remarks = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogChangeSalePriceBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.apply {
            ivClose.clicksFlow(lifecycleScope) {
                dismiss()
            }
            tvConfirm.clicksFlow(lifecycleScope) {
                // With no current goods, confirm does nothing and the dialog stays open.
                orderViewModel.currentGoods ?: return@clicksFlow
                updateGoodsPrice()
            }
            tvRestore.clicksFlow(lifecycleScope) {
                restoreGoodsPrice()
            }
            npvChangeNum.onInputListener = object : NumberPadView.OnInputListener {
                override fun onChanged(input: String) {
                    tvGoodsPrice.text = input
                }
            }
        }
    }

    private fun restoreGoodsPrice() {
        orderViewModel.currentGoods?.let {
            // Only changes the displayed price; confirming it gives a modifyPrice of 0, so
            // isModifyPrice becomes 0.
            binding.tvGoodsPrice.text = it.originSalesPrice.format(2)
        }
    }

    private fun updateGoodsPrice() {
        // Copied so the typed reason is not added to remarks itself.
        val reasons = remarks.toMutableList()
        if (binding.etReason.value().isNotEmpty()) {
            reasons.add(binding.etReason.value())
        }
        if (mustInputReason && reasons.isEmpty()) {
            ToastUtil.errorToast("改价原因不可为空")
            return
        }
        // An empty price does nothing and leaves the dialog open.
        if (binding.tvGoodsPrice.text.isNotEmpty()) {
            // An unparsable price is silently ignored
            runCatching {
                // Example: originSalesPrice 20, practiceAmount 3, input 25 gives modifyPrice 5,
                // isModifyPrice 1 and salesPrice 28, so the entered price excludes practiceAmount.
                val price = BigDecimal(binding.tvGoodsPrice.text.toString())
                if (price.compareTo(BigDecimal.ZERO) == 0) {
                    ToastUtil.errorToast("改价不能为0")
                    // A non-local return out of updateGoodsPrice, so the dialog stays open.
                    return
                }
                orderViewModel.currentGoods?.let { goods ->
                    val modifyPrice = price.subtract(goods.originSalesPrice)
                    goods.modifyPrice = modifyPrice
                    goods.isModifyPrice = if (goods.modifyPrice.compareTo(BigDecimal.ZERO) == 0) 0 else 1
                    val salesPrice = goods.originSalesPrice.add(goods.practiceAmount).add(goods.modifyPrice)
                    goods.salesPrice = salesPrice
                    // showDialog later splits on commas, so a typed reason that contains commas
                    // comes back as several entries.
                    val modifyReason = TextUtils.join(",", reasons)
                    goods.modifyPriceReason = modifyReason
                    goods.modifyPriceBy = orderViewModel.coreServer.basicData.user().userName
                    goods.modifyPriceTime = Date().time
                    orderViewModel.updateOrder()
                }
                dismiss()
            }
        }
    }

    fun showDialog() {
        // super.show() runs onCreate on the first showing, so binding exists before the lines
        // below use it.
        super.show()
        // Drops the tags left from the previous opening.
        binding.cgReason.removeAllViews()
        val goods = orderViewModel.currentGoods
        val goodsReason = goods?.modifyPriceReason
        val reasonList = if (goods != null && goodsReason != null) {
            goodsReason.split(",")
        } else {
            null
        }
        // Tags for saved reasons are pre-selected and added to remarks; saved entries that match
        // no dictionary name go to etReason.
        orderViewModel.queryBusinessDict(BusinessDictType.CHANGE_PRICE_REASON.value) {
            it?.forEach { item ->
                binding.cgReason.addView(item.createRemarkTag(reasonList))
            }
            if (!reasonList.isNullOrEmpty()) {
                updateUserInputReason(reasonList, it)
            }
        }
        mustInputReason = orderViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.TEMP_CHANGE_PRICE_REASON)
        if (mustInputReason) {
            binding.tvReason.buildSpannableString {
                if (mustInputReason) {
                    addText("* ") {
                        setColor(Color.parseColor("#FF0000"))
                    }
                }
                addText("改价原因")
            }
        }
        orderViewModel.currentGoods?.let {
            binding.tvCurrentPrice.text =
                context.getString(R.string.changed_sale_price, (it.originSalesPrice + it.modifyPrice).format(2))
            binding.tvGoodsPrice.text = (it.originSalesPrice + it.modifyPrice).format(2)
        }
        // Caps the pad input and clears any previous entry.
        binding.npvChangeNum.maxInput = "9999999"
        binding.npvChangeNum.input = ""
    }

    /**
     * Example: saved "A,own text" with dictionary names [A] leaves "own text" in etReason.
     */
    private fun updateUserInputReason(reasonList: List<String>, reasonItemList: List<BusinessDictItem>?) {
        val userInputReason = StringBuilder()
        reasonList.forEach { reason ->
            val existReason = reasonItemList?.find { it.dictionaryName == reason }
            if (existReason == null) {
                userInputReason.append(reason).append(",")
            }
        }
        if (userInputReason.isNotEmpty()) {
            // Removes the trailing comma added after the last entry.
            userInputReason.deleteCharAt(userInputReason.length - 1)
        }
        binding.etReason.setText(userInputReason.toString())
        binding.etReason.setSelection(userInputReason.length)
    }

    private fun BusinessDictItem.createRemarkTag(reasons: List<String>?) =
        AppCompatTextView(context).apply {
            setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_remark_item))
            text = dictionaryName
            textSize = 16f
            setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            // Pre-selected tags go into remarks so confirm keeps them without a click.
            isSelected = reasons?.contains(dictionaryName) == true
            if (isSelected) {
                remarks.add(dictionaryName)
            }
            // Each click toggles selection and adds or removes the tag text in remarks.
            setOnClickListener {
                isSelected = !isSelected
                val text = (it as AppCompatTextView).value()
                if (isSelected) {
                    remarks.add(text)
                } else {
                    remarks.remove(text)
                }
            }
        }

    override fun dismiss() {
        super.dismiss()
        // Empties the shared reasons so the next opening starts without them.
        remarks.clear()
        binding.etReason.setText("")
    }
}
