/*
 * Shows a dialog where the payment subjects from the shared view model can be put in a new order
 * by dragging, and stores that order on confirm. showDialog opens the dialog and fills the
 * adapter, sorted by the stored id list. The drag helper, bound to the adapter and dragView,
 * rearranges the adapter's current list. Confirm writes those ids to MMKVUtil.subjectOrders. Every
 * close path goes through dismissDialog, which empties the adapter first.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.dip2px
import com.weltanix.pos.adapter.ItemTouchHelperCallback
import com.weltanix.pos.adapter.SubjectOrderAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogEditPaymentOrderBinding
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.view.GapNoSpanItemDecoration
import com.weltanix.pos.viewmodel.NormalMainViewModel

/**
 * @description 收款方式排序弹窗
 */
class EditPaymentOrderDialog(context: Context) : BaseDialog(context) {
    /**
     * Scoped to the host activity's ViewModelStore, so it is the same instance other code in that
     * activity gets for NormalMainViewModel.
     */
    private val normalMainViewModel: NormalMainViewModel = ViewModelProvider(
        context.asActivity(),
        ViewModelProvider.NewInstanceFactory()
    )[NormalMainViewModel::class.java]
    private val binding = DialogEditPaymentOrderBinding.inflate(LayoutInflater.from(context))
    private val subjectOrderAdapter by lazy { SubjectOrderAdapter() }
    /**
     * Created on first use in initView, where it is attached to recyclerSubject.
     */
    private val itemTouchHelper by lazy {
        ItemTouchHelper(ItemTouchHelperCallback(subjectOrderAdapter, binding.dragView))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() = binding.run {
        recyclerSubject.adapter = subjectOrderAdapter
        itemTouchHelper.attachToRecyclerView(recyclerSubject)
        recyclerSubject.addItemDecoration(GapNoSpanItemDecoration(8f.dip2px().toInt()))
        tvConfirm.clicksFlow(lifecycleScope) {
            // Stores only the ids, in the order the adapter holds after dragging.
            MMKVUtil.subjectOrders = subjectOrderAdapter.currentList.map { it.id }
            // Sets subjectListData to its own current value once the new order is saved, so the
            // order it holds is not changed here.
            normalMainViewModel.subjectListData.value =
                normalMainViewModel.subjectListData.value
            dismissDialog()
        }
        tvCancel.clicksFlow(lifecycleScope) {
            dismissDialog()
        }
        ivClose.clicksFlow(lifecycleScope) {
            dismissDialog()
        }
    }

    fun dismissDialog() {
        // Clearing here means each open starts from an empty list; a null or empty
        // subjectListData leaves it empty.
        subjectOrderAdapter.submitList(emptyList())
        dismiss()
    }

    fun showDialog() {
        // The first show() runs onCreate, so the adapter is on the RecyclerView before the list is
        // submitted.
        show()
        normalMainViewModel.subjectListData.value?.let {
            if (it.isNotEmpty()) {
                // Ids missing from the stored order sort last; sortedBy is stable, so they keep
                // their relative order. Example: stored [5, 2] and items with ids 2, 7, 5 give
                // keys 1, MAX_VALUE, 0, so the result is 5, 2, 7.
                subjectOrderAdapter.submitList(it.sortedBy { subjectInfo ->
                    MMKVUtil.subjectOrders.indexOf(subjectInfo.id).let { index ->
                        if (index == -1) Int.MAX_VALUE else index
                    }
                })
            }
        }
    }
}
