/*
 * Shows the goods lines of an order as read-only rows. Assigning `list` redraws every row, and
 * each row hands its `OrderGoodsModel` to the data-binding layout, which does all the rendering.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.pos.databinding.ItemExtractGoodsRecyclerBinding

class ExtractGoodsAdapter : RecyclerView.Adapter<ExtractGoodsAdapter.OrderViewHolder>() {
    /**
     * Replacing the list refreshes all rows at once, with no diffing. An empty list shows nothing.
     */
    var list: List<OrderGoodsModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = ItemExtractGoodsRecyclerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OrderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class OrderViewHolder(val binding: ItemExtractGoodsRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderGoodsModel) {
            // No fields are set by hand here. The layout's `goods` variable drives every text, so
            // changing what a row shows means editing the layout's binding expressions.
            binding.goods = item
        }
    }
}
