/*
 * Shows selectable promotions by name from a plain list property and reports a tapped row's
 * promotion to block.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.pos.databinding.ItemOptionPromotionBinding

class OptionsPromotionAdapter(
    val  block:(ExecutePromotion)->Unit
) : RecyclerView.Adapter<OptionsPromotionAdapter.OptionPromotionViewHolder>() {
    /**
     * Assigning a new list refreshes every row through notifyDataSetChanged. Changing the existing
     * list in place does not notify, so changes must go through reassignment to appear.
     */
    var list: MutableList<ExecutePromotion> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionPromotionViewHolder {
        val binding = ItemOptionPromotionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionPromotionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionPromotionViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size


    /**
     * Ids are the row position, so an id follows the slot, not the promotion in it.
     */
    override fun getItemId(position: Int): Long = position.toLong()


    inner class OptionPromotionViewHolder(
        val binding: ItemOptionPromotionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ExecutePromotion) {
            binding.tvPromotionName.text=item.promotionName
            // The listener captures the item at bind time and is replaced on each rebind.
            binding.root.setOnClickListener { block(item) }
        }
    }
}
