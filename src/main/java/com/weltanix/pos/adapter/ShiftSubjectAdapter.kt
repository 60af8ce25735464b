/*
 * Lists a shift's totals per payment subject, one row per ShiftSubject. onBindViewHolder hands
 * each item to ViewHolder.bind. bind picks a cash layout with counted and difference amounts, or a
 * layout with the two Hide views for other subjects. A tap on the counted amount calls block with
 * the row's current position and its item.
 */
package com.weltanix.pos.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.singleClick
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_data.remote.entity.ShiftSubject
import com.weltanix.pos.databinding.ItemShiftSubjectRecyclerBinding

class ShiftSubjectAdapter(val block: (position: Int, shiftSubject: ShiftSubject) -> Unit) :
    ListAdapter<ShiftSubject, ShiftSubjectAdapter.ViewHolder>(Callback()) {

    /**
     * Full equality for both checks, so any field change makes DiffUtil replace the row instead of
     * updating it.
     */
    private class Callback : DiffUtil.ItemCallback<ShiftSubject>() {
        override fun areItemsTheSame(oldItem: ShiftSubject, newItem: ShiftSubject): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ShiftSubject, newItem: ShiftSubject): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: ItemShiftSubjectRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ShiftSubject) {
            binding.tvSubjectWay.text = item.paySubjectName
            binding.tvTotalAmount.text = item.totalAmt.toBigDecimal().format()
            binding.tvSaleAmount.text = item.saleAmt.toBigDecimal().format()
            binding.tvStoreAmount.text = item.storedAmt.toBigDecimal().format()
            binding.tvRightAmount.text = item.openCardAmt.toBigDecimal().format()
            // Only the item whose code matches the cash subject code gets this layout, and its
            // name is overwritten with a fixed label instead of paySubjectName.
            if (item.paySubjectCode == SubjectType.CASH.subjectCode) {
                binding.tvSubjectWay.text = "现金"
                binding.tvCashCount.visible()
                // An empty counted amount shows fixed prompt text in its place.
                binding.tvCashCount.text = item.cashRealCheckAmt.ifEmpty { "请输入" }

                // The color changes only when a difference exists: 0.00 parses to 0.0 and shows
                // dark gray, and any other value shows red.
                item.differenceAmt?.let {
                    if (it.toDouble() == 0.0) {
                        binding.tvDiffAmount.setTextColor(Color.parseColor("#333333"))
                    } else {
                        binding.tvDiffAmount.setTextColor(Color.parseColor("#FF0000"))
                    }
                }
                binding.tvDiffAmount.text = item.differenceAmt?.toBigDecimal()?.format()

                // Each branch sets the visibility of all four views, so a recycled holder never
                // shows the other layout's views.
                binding.tvDiffAmountHide.gone()
                binding.tvCashCountHide.gone()
                binding.tvDiffAmount.visible()
            } else {
                binding.tvCashCount.gone()
                binding.tvDiffAmount.gone()
                binding.tvDiffAmountHide.visible()
                binding.tvCashCountHide.visible()
            }

            // bindingAdapterPosition is read at tap time, so it follows later moves and is
            // RecyclerView.NO_POSITION once the row is unbound. Rows for other subjects hide
            // tvCashCount, so only the cash row can fire block.
            binding.tvCashCount.singleClick {
                block(bindingAdapterPosition, item)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemShiftSubjectRecyclerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
