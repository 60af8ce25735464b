/*
 * Shows the coupons already applied to an order, each row with a delete icon. Tapping the icon
 * passes that row's ExecutePromotion to block. The adapter leaves its own list unchanged, so the
 * caller has to submit the reduced list. Rows are diffed by promotionId.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.pos.databinding.ItemDialogMenberSelectCouponBinding

/**
 * 已选（已用于订单）的会员券；点删除把该券交给 block
 */
class MemberSelectCouponAdapter(
    val block: (ExecutePromotion) -> Unit,
) : ListAdapter<ExecutePromotion, MemberSelectCouponAdapter.SelectCouponViewHolder>(Callback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCouponViewHolder {
        val binding = ItemDialogMenberSelectCouponBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SelectCouponViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectCouponViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class SelectCouponViewHolder(val binding: ItemDialogMenberSelectCouponBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ExecutePromotion) {
            binding.item = item
            binding.executePendingBindings()
            // Set again on every bind, which replaces the listener left from the item this
            // recycled holder showed before. A tap therefore always reports the item now on
            // screen.
            binding.ivDelete.setOnClickListener {
                block(item)
            }
        }
    }

    private class Callback : DiffUtil.ItemCallback<ExecutePromotion>() {
        override fun areItemsTheSame(oldItem: ExecutePromotion, newItem: ExecutePromotion): Boolean =
            oldItem.promotionId == newItem.promotionId

        /**
         * When the promotionId matches but equals reports a difference, the row is updated in
         * place rather than replaced.
         */
        override fun areContentsTheSame(oldItem: ExecutePromotion, newItem: ExecutePromotion): Boolean =
            oldItem == newItem
    }
}
