/*
 * Shows shift handover records, one row per ShiftRecord, and passes a record back through block
 * when its print button is tapped. Lists given to submitList are compared with Callback,
 * onCreateViewHolder inflates a row binding, and onBindViewHolder hands the record at that
 * position to ViewHolder.bind, which fills every text view.
 */
package com.weltanix.pos.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.extension.singleClick
import com.weltanix.lib_base.extension.transTimePattern
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_data.remote.entity.ShiftRecord
import com.weltanix.pos.databinding.ItemShiftRecordRecyclerBinding

class ShiftRecordAdapter(val block: (ShiftRecord) -> Unit) :
    ListAdapter<ShiftRecord, ShiftRecordAdapter.ViewHolder>(Callback()) {

    /**
     * Both checks use full equality, so any changed field makes DiffUtil treat the record as a
     * different item: the old row is removed and a new one inserted, rather than the row being
     * updated in place.
     */
    private class Callback : DiffUtil.ItemCallback<ShiftRecord>() {
        override fun areItemsTheSame(oldItem: ShiftRecord, newItem: ShiftRecord): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ShiftRecord, newItem: ShiftRecord): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: ItemShiftRecordRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ShiftRecord) {
            binding.tvOffgo.text = item.offgoName
            binding.tvOncome.text = item.oncomeName
            binding.tvOpenShiftTime.text = item.startTime.transTimePattern()
            binding.tvCloseShiftTime.text = item.endTime.transTimePattern()
            binding.tvTotalAmount.text = item.totalAmt.toBigDecimal().format()
            binding.tvSaleAmount.text = item.saleAmt.transform()
            binding.tvStoreAmount.text = item.storedAmt.toBigDecimal().format()
            binding.tvRightAmount.text = item.openCardAmt.toBigDecimal().format()
            binding.tvPettyCash.text = item.pettyCash.toBigDecimal().format()
            binding.tvShiftAmount.text = item.cashRealCheckAmt.toBigDecimal().format()

            // Exact comparison: 0 or 0.00 becomes 0.0 and is drawn dark gray, while any other
            // value, such as -5, is drawn red. Setting a color in both branches keeps a recycled
            // row from showing the previous record's color.
            if (item.differenceAmt.toDouble() == 0.0) {
                binding.tvDiffAmount.setTextColor(Color.parseColor("#333333"))
            } else {
                binding.tvDiffAmount.setTextColor(Color.parseColor("#FF0000"))
            }
            binding.tvDiffAmount.text = item.differenceAmt.toBigDecimal().format()

            // The listener is set again on every bind, so a recycled holder always passes the
            // record it currently shows.
            binding.tvPrint.singleClick {
                block(item)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemShiftRecordRecyclerBinding.inflate(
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
