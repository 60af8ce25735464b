/*
 * Lets the cashier toggle predefined remark tags and type free text, then stores them as one
 * comma-joined string in the current order's remark and asks the shared OrderViewModel to update
 * the order. showDialog rebuilds the tags from the ORDER_REMARK business dictionary and pre-fills
 * the text field with the existing remark. Each tag click adds or removes its text in the remarks
 * list, confirm appends the typed text, and dismiss clears both so the next opening starts empty.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_core.enums.BusinessDictType
import com.weltanix.lib_data.remote.entity.BusinessDictItem
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogOrderRemarkBinding
import com.weltanix.pos.viewmodel.OrderViewModel

class OrderRemarkDialog(activity: Activity) : BaseDialog(activity) {

    lateinit var binding: DialogOrderRemarkBinding

    /**
     * Obtained with the hosting activity as owner, so it is the same OrderViewModel instance other
     * code gets from that activity; lazy defers the lookup until first use.
     */
    private val orderViewModel by lazy {
        ViewModelProvider(
            context.asActivity(), ViewModelProvider.NewInstanceFactory()
        )[OrderViewModel::class.java]
    }
    /**
     * Holds selected tag texts in click order; the typed text is only added, last, on confirm.
     */
    private val remarks = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOrderRemarkBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() = binding.run {
        ivClose.setOnClickListener { dismiss() }
        tvCancel.setOnClickListener { dismiss() }
        tvConfirm.setOnClickListener { addRemark() }
    }

    /**
     * 提交订单备注信息
     */
    private fun addRemark() {
        // Empty text is skipped; with tags "A" and "B" selected and "C" typed the remark becomes
        // "A,B,C", and with nothing selected or typed it becomes an empty string.
        if (binding.etRemarkContent.value().length > 0) {
            remarks.add(binding.etRemarkContent.value())
        }
        orderViewModel.currentOrder.orderRemark = TextUtils.join(",", remarks)
        orderViewModel.updateOrder()
        dismiss()
    }

    /**
     * 创建remark dynamic tag
     */
    private fun createRemarkTag(remark: BusinessDictItem): AppCompatTextView {
        val tv = AppCompatTextView(context)
        tv.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_remark_item)
        tv.text = remark.dictionaryName
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        tv.setTextColor(ContextCompat.getColor(tv.context, R.color.color_333333))
        tv.setOnClickListener {
            tv.isSelected = !tv.isSelected
            val tag = (it as AppCompatTextView).value()
            if (tv.isSelected) {
                remarks.add(tag)
            } else {
                remarks.remove(tag)
            }
        }
        return tv
    }

    fun showDialog() {
        // show runs first because on the first call it triggers onCreate, which inflates binding
        // before it is used below.
        super.show()
        binding.run {
            cgRemark.removeAllViews()
            etRemarkContent.setText("")
            orderViewModel.queryBusinessDict(BusinessDictType.ORDER_REMARK.value) {
                it?.forEach { remark ->
                    cgRemark.addView(createRemarkTag(remark))
                }
            }
            // Putting the old remark in the field means confirming without edits keeps it, as the
            // last comma-joined item.
            etRemarkContent.append(orderViewModel.currentOrder.orderRemark)
        }
    }

    override fun dismiss() {
        super.dismiss()
        remarks.clear()
        binding.etRemarkContent.setText("")
    }

}
