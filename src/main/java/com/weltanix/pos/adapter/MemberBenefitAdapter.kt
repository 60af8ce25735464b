/*
 * Lists a member's benefits as cards in a RecyclerView, binding each MemberBenefit into the
 * benefit card layout. The diff keys items by cardId and compares them with equals, so a
 * resubmitted list redraws only the cards whose data changed.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_data.remote.entity.MemberBenefit
import com.weltanix.pos.databinding.DialogItemBenefitCardBinding

/**
 * 会员权益列表，每项用权益卡布局显示
 */
class MemberBenefitAdapter :
    ListAdapter<MemberBenefit, MemberBenefitAdapter.MemberBenefitViewHolder>(Callback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberBenefitViewHolder {
        return MemberBenefitViewHolder(
            DialogItemBenefitCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MemberBenefitViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class MemberBenefitViewHolder(val binding: DialogItemBenefitCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MemberBenefit) {
            // The card layout takes a showBenefit flag, and this list always sets it to true.
            binding.showBenefit = true
            binding.cardBenefitInfo = item
            binding.executePendingBindings()
        }
    }

    private class Callback : DiffUtil.ItemCallback<MemberBenefit>() {
        /**
         * Two benefits with the same cardId count as the same row when diffing.
         */
        override fun areItemsTheSame(oldItem: MemberBenefit, newItem: MemberBenefit): Boolean =
            oldItem.cardId == newItem.cardId

        override fun areContentsTheSame(oldItem: MemberBenefit, newItem: MemberBenefit): Boolean =
            oldItem == newItem
    }
}
