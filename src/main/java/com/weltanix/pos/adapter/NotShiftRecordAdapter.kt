/*
 * Lists ShiftRecord rows with the employee name, start time and amounts formatted by transform,
 * diffed through ListAdapter. Tapping the shift view passes that row's record to block.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.singleClick
import com.weltanix.lib_base.extension.transTimePattern
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_data.remote.entity.ShiftRecord
import com.weltanix.pos.databinding.ItemNotShiftRecordRecyclerBinding

class NotShiftRecordAdapter(val block: (ShiftRecord) -> Unit) :
    ListAdapter<ShiftRecord, NotShiftRecordAdapter.ViewHolder>(Callback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemNotShiftRecordRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(val binding: ItemNotShiftRecordRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every amount field goes through the same transform extension, and the start time uses
         * transTimePattern with its default pattern.
         */
        fun bind(item: ShiftRecord) {
            binding.apply {
                tvNotShiftEmp.text=item.oncomeName
                tvOpenShiftTime.text=item.startTime.transTimePattern()
                tvTotalAmount.text=item.totalAmt.transform()
                tvSaleAmount.text=item.saleAmt.transform()
                tvStoreAmount.text=item.storedAmt.transform()
                tvRightAmount.text=item.openCardAmt.transform()
                tvPettyCash.text=item.pettyCash.transform()
                // singleClick is registered again on each bind with the record captured, so a
                // recycled row reports only its current record.
                tvShift.singleClick {
                    block(item)
                }
            }
        }
    }

    /**
     * Both checks use equals, so any changed field makes DiffUtil treat the record as removed and
     * re-added rather than updated in place.
     */
    private class Callback : DiffUtil.ItemCallback<ShiftRecord>() {
        override fun areItemsTheSame(oldItem: ShiftRecord, newItem: ShiftRecord): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: ShiftRecord, newItem: ShiftRecord): Boolean =
            oldItem == newItem

    }
}
