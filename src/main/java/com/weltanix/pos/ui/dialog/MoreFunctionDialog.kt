/*
 * A full-screen dialog that cannot be cancelled and shows a grid of extra function buttons.
 * Tapping a button hands its item to block and then closes the dialog. onCreate inflates the
 * layout, builds the adapter in initView and sizes the window. showDialog calls show() before it
 * touches the adapter, so onCreate has run by the time the list is submitted. Before each submit
 * it rewrites the labels of the stash-order and give-goods items from the order state held in
 * OrderViewModel.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_core.enums.AllFunction
import com.weltanix.lib_data.remote.entity.FunctionItem
import com.weltanix.pos.adapter.MoreFunctionAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogMoreFunctionBinding
import com.weltanix.pos.util.FuncUtil
import com.weltanix.pos.view.GridItemDecoration
import com.weltanix.pos.viewmodel.OrderViewModel

class MoreFunctionDialog(activity: Activity, val block: (item: FunctionItem) -> Unit) :
    BaseDialog(activity) {

    lateinit var binding: DialogMoreFunctionBinding
    /**
     * Scoped to the host activity, so this dialog reads the same OrderViewModel instance that
     * other users of that activity's store hold. It is created only on first use, in showDialog.
     */
    private val orderViewModel by lazy {
        ViewModelProvider(activity.asActivity(), ViewModelProvider.NewInstanceFactory()).get(OrderViewModel::class.java)
    }
    /**
     * Assigned in initView during onCreate. Calling submitList before show() has triggered
     * onCreate would throw an uninitialized-property error.
     */
    private lateinit var moreFunctionAdapter: MoreFunctionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogMoreFunctionBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()

        // A dim amount of 0 leaves the screen behind the dialog undarkened, while the match-parent
        // size and start gravity make the dialog cover the whole window.
        window?.let {
            it.setDimAmount(0f)
            val params = it.attributes
            params.gravity = Gravity.START
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
    }

    private fun initView() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.functionRecycler.apply {
            // The click handler runs block first and dismisses afterwards, so the caller gets the
            // item while the dialog is still showing.
            this@MoreFunctionDialog.moreFunctionAdapter = MoreFunctionAdapter {
                block.invoke(it)
                this@MoreFunctionDialog.dismiss()
            }
            this.adapter = this@MoreFunctionDialog.moreFunctionAdapter
            addItemDecoration(
                GridItemDecoration.Builder(context)
                    .horSize(12)
                    .verSize(12)
                    .build()
            )
        }

    }

    fun showDialog() {
        show()
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        // The list is fetched again on every call, so the label changes below apply to a fresh
        // list each time.
        val list = FuncUtil.getMoreFunction(context)
        list.find {
            it.btnKey == AllFunction.FUNCTION_STASH_ORDER.value
        }?.apply {
            // Example: with goods in the current order, the button shows btnName with count 0.
            // With no goods, it shows btnSecondName and the count of suspended orders, so 3
            // suspended orders gives count 3, and a null value gives 0.
            if (orderViewModel.hasGoods()) {
                this.displayName = this.btnName
                this.count = 0
            } else {
                this.displayName = this.btnSecondName
                this.count = orderViewModel.suspendOrder.value ?: 0
            }
        }

        list.find {
            it.btnKey == AllFunction.FUNCTION_GIVE_GOODS.value
        }?.apply {
            // When isGift is 1 the item shows btnSecondName. Any other value, or a null
            // currentGoods, falls back to btnName.
            if (orderViewModel.currentGoods?.isGift == 1) {
                this.displayName = this.btnSecondName
            } else {
                this.displayName = this.btnName
            }
        }
        moreFunctionAdapter.submitList(list)
    }

}
