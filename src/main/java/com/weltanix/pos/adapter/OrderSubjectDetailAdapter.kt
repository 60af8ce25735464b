/*
 * Lists the promotions applied to an order, showing each promotion's name and amount. Each row has
 * a delete icon that passes that promotion to block. Assigning list replaces all data and rebinds
 * every row, with no diffing.
 */
package com.weltanix.pos.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.pos.databinding.ItemOrderSubjectDetailBinding

class OrderSubjectDetailAdapter(val block: (ExecutePromotion) -> Unit) :
    RecyclerView.Adapter<OrderSubjectDetailAdapter.OrderSubjectDetailViewHolder>() {

    /**
     * Replacing the list is the only way to update rows; each assignment triggers a full redraw.
     */
    var list: List<ExecutePromotion> = ArrayList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderSubjectDetailViewHolder {
        return OrderSubjectDetailViewHolder(
            ItemOrderSubjectDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: OrderSubjectDetailViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class OrderSubjectDetailViewHolder(val binding: ItemOrderSubjectDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ExecutePromotion) {
            binding.apply {
                tvSubjectName.text = item.promotionName
                amount = item.promotionAmount
                // The promotion is looked up by the holder's position at click time, not by the
                // item captured at bind. runCatching drops the click when that position is -1 or
                // beyond the current list.
                ivPayDelete.setOnClickListener {
                    runCatching {
                        block.invoke(list[this@OrderSubjectDetailViewHolder.bindingAdapterPosition])
                    }
                }
            }
        }

    }
}
