/*
 * Edits the free-text remark of the order's currently selected goods. showDialog fills in the
 * goods name and prefills the input with the existing detailRemark. Confirm writes the input back
 * onto that goods and republishes the order data through the OrderViewModel shared with the
 * hosting activity. Cancel and close dismiss without saving.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.value
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogGoodsRemarkBinding
import com.weltanix.pos.viewmodel.OrderViewModel

/**
 * <pre>
 * - 类描述　 : 商品备注页弹框
 * </pre>
 */
class GoodsRemarkDialog(activity: Activity) : BaseDialog(activity) {
    private val orderViewModel by lazy {
        ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory())[OrderViewModel::class.java]
    }
    lateinit var binding: DialogGoodsRemarkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogGoodsRemarkBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.apply {
            ivClose.setOnClickListener { dismiss() }
            tvCancel.setOnClickListener { dismiss() }
            tvConfirm.setOnClickListener { addRemark() }
        }
    }

    private fun addRemark() {
        // The remark is set directly on the goods object. When no goods is selected, nothing is
        // stored.
        orderViewModel.currentGoods?.detailRemark = binding.etRemarkContent.value()
        // Reassigns the order data with its own current value, because the edit above changes the
        // goods in place rather than producing a new order value.
        orderViewModel.currentOrderData.value = orderViewModel.currentOrderData.value
        dismiss()
    }

    fun showDialog() {
        // super.show() comes first because it runs onCreate, which creates binding.
        super.show()
        orderViewModel.currentGoods?.let {
            binding.tvGoodsName.text = context.getString(R.string.dialog_give_goods_name, it.goodsName)
            // Clearing the field before appending makes it show exactly the stored remark, with no
            // text left over from an earlier opening.
            binding.etRemarkContent.setText("")
            binding.etRemarkContent.append(orderViewModel.currentGoods?.detailRemark)
        }
    }

}
