/*
 * Shows payment function buttons in a RecyclerView, each with its name, an icon chosen by btnKey,
 * and a divider before every row but the first. ListAdapter diffs submitted lists using Callback,
 * and a tap on a row passes its FunctionItem to block.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.singleClick
import com.weltanix.lib_core.enums.AllFunction
import com.weltanix.lib_data.remote.entity.FunctionItem
import com.weltanix.pos.R
import com.weltanix.pos.databinding.ItemBottomPayRecyclerBinding

class BottomPayAdapter constructor(val block: (item: FunctionItem) -> Unit) :
    ListAdapter<FunctionItem, BottomPayAdapter.PayViewHolder>(Callback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayViewHolder {
        return PayViewHolder(
            ItemBottomPayRecyclerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PayViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * An item counts as the same only when it is fully equal and has the same btnKey, while
     * contents count as the same when btnKey alone matches.
     */
    private class Callback : DiffUtil.ItemCallback<FunctionItem>() {
        override fun areItemsTheSame(oldItem: FunctionItem, newItem: FunctionItem): Boolean {
            return oldItem == newItem && oldItem.btnKey == newItem.btnKey
        }

        override fun areContentsTheSame(oldItem: FunctionItem, newItem: FunctionItem): Boolean {
            return oldItem.btnKey == newItem.btnKey
        }
    }

    inner class PayViewHolder(val binding: ItemBottomPayRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FunctionItem) {
            binding.tvName.text = item.btnName
            @DrawableRes
            val drawable = when (item.btnKey) {
                AllFunction.FUNCTION_PAY_SCAN.value -> R.mipmap.ic_bottom_pay_scan
                AllFunction.FUNCTION_PAY_CASH.value -> R.mipmap.ic_bottom_pay_cash
                AllFunction.FUNCTION_PAY_MEMBER.value -> R.mipmap.ic_bottom_pay_member
                AllFunction.FUNCTION_PAY_COUPON.value -> R.mipmap.ic_bottom_pay_coupon
                AllFunction.FUNCTION_PAY_SUPPLEMENT.value -> R.mipmap.ic_default_pay_type
                AllFunction.FUNCTION_PAY_SETTLE.value -> R.mipmap.ic_bottom_pay_settle
                else -> R.mipmap.ic_default_pay_type
            }
            // Flags the row as the settle button so the layout binding can style it apart from the
            // others.
            binding.setSettle(item.btnKey == AllFunction.FUNCTION_PAY_SETTLE.value)
            // Position 0 gets no divider; position 2, for example, gives true, so dividers appear
            // only between rows.
            binding.showDivider = bindingAdapterPosition != 0
            binding.ivLogo.setImageResource(drawable)
            // Clicks go through the singleClick extension rather than a plain listener, and hand
            // this row's item to block.
            binding.root.singleClick {
                block(item)
            }
        }
    }
}
