/*
 * Shows function buttons with a count badge, diffed through ListAdapter. bind sets the label and
 * badge, and a row click reports the FunctionItem at that position to block.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.invisible
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_data.remote.entity.FunctionItem
import com.weltanix.pos.databinding.ItemMoreFunctionRecyclerBinding

class MoreFunctionAdapter(
    val block:(FunctionItem)->Unit
) : ListAdapter<FunctionItem, MoreFunctionAdapter.ControlViewHolder>(Callback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlViewHolder {
        val binding = ItemMoreFunctionRecyclerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ControlViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ControlViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ControlViewHolder(val binding: ItemMoreFunctionRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FunctionItem) {
            binding.apply {
                tvOrderCount.text=item.count.toString()
                btnControl.text=item.displayName
                // The badge appears only for a positive count; zero or a negative count hides it
                // through invisible().
                if(item.count>0){
                    tvOrderCount.visible()
                }else{
                    tvOrderCount.invisible()
                }
                root.setOnClickListener {
                    // The item is read from currentList at click time rather than captured at
                    // bind. NO_POSITION, returned while the row is being removed or not yet laid
                    // out, skips the callback.
                    val pos = bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) block(currentList[pos])
                }
            }
        }
    }

    private class Callback : DiffUtil.ItemCallback<FunctionItem>() {
        override fun areItemsTheSame(oldItem: FunctionItem, newItem: FunctionItem): Boolean {
            // Identity requires full equality, so any pair that differs under equals counts as one
            // removed and one inserted item. areContentsTheSame is therefore reached only for
            // equal items.
            return oldItem == newItem && oldItem.btnKey == newItem.btnKey
        }

        override fun areContentsTheSame(oldItem: FunctionItem, newItem: FunctionItem): Boolean {
            return oldItem.btnKey == newItem.btnKey && oldItem.displayName == newItem.displayName
        }

    }
}
