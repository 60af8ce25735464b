/*
 * Shows shop clerks as a selectable list. Checked clerks are outlined in the base yellow color and
 * the others in the stroke color. Tapping a row flips that clerk's isChecked in place, redraws the
 * row, and calls block with no arguments, so the owner must read the selection back from the
 * list's items.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.singleClick
import com.weltanix.lib_data.remote.entity.ShopClerk
import com.weltanix.pos.R
import com.weltanix.pos.databinding.ItemShopClerkRecyclerBinding

class ShopClerkAdapter(val block: () -> Unit) :
    ListAdapter<ShopClerk, ShopClerkAdapter.ViewHolder>(Callback()) {

    /**
     * Items are matched by full equality but contents only by accountId, so two matched items
     * always count as unchanged.
     */
    private class Callback : DiffUtil.ItemCallback<ShopClerk>() {
        override fun areItemsTheSame(oldItem: ShopClerk, newItem: ShopClerk): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ShopClerk, newItem: ShopClerk): Boolean {
            return oldItem.accountId == newItem.accountId
        }
    }

    inner class ViewHolder(val binding: ItemShopClerkRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ShopClerk) {
            binding.tvName.delegate.strokeColor = if (item.isChecked) ContextCompat.getColor(
                    binding.root.context,
                    R.color.base_yellow
                ) else ContextCompat.getColor(binding.root.context, R.color.stroke_color)
            binding.tvName.text = item.userName

            binding.root.singleClick {
                // The flag is changed on the list's own object, which DiffUtil cannot see.
                // notifyItemChanged is therefore needed to rebind the row with its new stroke
                // color.
                item.isChecked = !item.isChecked
                notifyItemChanged(bindingAdapterPosition)
                block()
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemShopClerkRecyclerBinding.inflate(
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
