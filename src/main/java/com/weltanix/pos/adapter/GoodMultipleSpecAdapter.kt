/*
 * Lists the spec variants of a goods item and tracks the chosen one by `skuId` in `selectSku`. A
 * tap on an unselected row first goes through `beforeUpdate`, which receives the row and a commit
 * action. Only when that action runs does the selection change, the list redraw and `block`
 * receive the item.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.pos.databinding.ItemGoodsSpecRecyclerBinding

class GoodMultipleSpecAdapter(
    val block: (GoodsModel) -> Unit,
    val beforeUpdate: ((GoodsModel, () -> Unit) -> Unit)? = null
) :
    RecyclerView.Adapter<GoodMultipleSpecAdapter.GoodMultipleSpecViewHolder>() {
    /**
     * Rows are marked selected by matching their `skuId` against this value. It is not reset when
     * `list` changes, so a new list keeps highlighting a matching SKU.
     */
    var selectSku: String = ""
    var list: List<GoodsModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodMultipleSpecViewHolder {
        val binding = ItemGoodsSpecRecyclerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GoodMultipleSpecViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: GoodMultipleSpecViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class GoodMultipleSpecViewHolder(val binding: ItemGoodsSpecRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GoodsModel) {
            binding.goodItem = item
            binding.select = selectSku == item.skuId
            binding.root.setOnClickListener {
                // Tapping the already-selected spec does nothing, so `block` is not called again
                // for it.
                if (item.skuId == selectSku) {
                    return@setOnClickListener
                } else {
                    // The commit is left to `beforeUpdate`, which may run it later or not at all.
                    // When `beforeUpdate` is null, the safe call skips everything: the selection
                    // stays the same and `block` is never called.
                    beforeUpdate?.invoke(item) {
                        selectSku = item.skuId
                        notifyDataSetChanged()
                        block.invoke(item)
                    }

                }

            }
        }
    }
}
