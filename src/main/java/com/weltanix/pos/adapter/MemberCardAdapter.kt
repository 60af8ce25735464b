/*
 * Lists member cards using two layouts, chosen by each item's cardLocalType. Type 0 inflates the
 * member-card layout and reports taps through block. Any other value inflates the benefit-card
 * layout, which gets no click handling. Both layouts receive the item through their cardInfo
 * binding variable.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.pos.databinding.DialogItemBenefitCardBinding
import com.weltanix.pos.databinding.DialogItemMemberCardBinding

class MemberCardAdapter(val block: (MemberCardInfo) -> Unit) :
    ListAdapter<MemberCardInfo, MemberCardAdapter.MemberCardViewHolder>(Callback()) {

    /**
     * The view type is the raw cardLocalType, so onCreateViewHolder receives that value unchanged.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].cardLocalType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberCardViewHolder {
        // Only 0 selects the member-card layout. Every other value, including unexpected ones,
        // falls through to the benefit-card layout.
        if (viewType == 0) {
            return MemberCardViewHolder(
                DialogItemMemberCardBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
        return MemberCardViewHolder(
            DialogItemBenefitCardBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MemberCardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The holder stores the binding as a plain ViewBinding, and bind picks its behaviour by the
     * binding's concrete class.
     */
    inner class MemberCardViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MemberCardInfo) {
            when (binding) {
                is DialogItemMemberCardBinding -> {
                    binding.cardInfo = item
                    binding.root.setOnClickListener {
                        // The click reports the item captured at bind time, not one looked up by
                        // the holder's current position.
                        block.invoke(item)
                    }
                }

                is DialogItemBenefitCardBinding -> {
                    binding.cardInfo = item
                }
            }
        }
    }

    private class Callback : DiffUtil.ItemCallback<MemberCardInfo>() {

        /**
         * Two entries count as the same item only when they are equal by == and also share cardId.
         */
        override fun areItemsTheSame(oldItem: MemberCardInfo, newItem: MemberCardInfo): Boolean =
            oldItem == newItem && oldItem.cardId == newItem.cardId

        /**
         * Contents are judged by cardId alone, so changes to other fields of a card with the same
         * id are not rebound by a diff.
         */
        override fun areContentsTheSame(oldItem: MemberCardInfo, newItem: MemberCardInfo): Boolean =
            oldItem.cardId == newItem.cardId
    }

}
