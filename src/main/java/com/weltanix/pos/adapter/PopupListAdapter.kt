/*
 * Shows popup options as rows of names. A row's text is colored by its status, and tapping the
 * text passes the option to block. Updates go through ListAdapter diffing. Rows match by equals,
 * and they count as unchanged when name, status and id all match.
 */
package com.weltanix.pos.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.singleClick
import com.weltanix.lib_core.model.PopupListModel
import com.weltanix.pos.databinding.ItemPopListRecyclerBinding

class PopupListAdapter(
    val block: (PopupListModel) -> Unit
) : ListAdapter<PopupListModel, PopupListAdapter.ListViewHolder>(Callback()) {

    private class Callback : DiffUtil.ItemCallback<PopupListModel>() {
        override fun areItemsTheSame(oldItem: PopupListModel, newItem: PopupListModel): Boolean {
            // Whole-object equality decides whether two entries are the same row.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PopupListModel,
            newItem: PopupListModel
        ): Boolean {
            // Only these three fields decide whether a matched row is redrawn; changes to any
            // other field leave the old view in place.
            return oldItem.name == newItem.name && oldItem.status == newItem.status && oldItem.id == newItem.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            ItemPopListRecyclerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ListViewHolder(val binding: ItemPopListRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PopupListModel) {
            binding.also {
                it.tvName.text = item.name
                // Only the name text is clickable, not the rest of the row.
                it.tvName.singleClick {
                    block.invoke(item)
                }
                // Status 1 gets the highlight color. Any other status, including unknown values,
                // gets the default text color.
                it.tvName.setTextColor(
                    if (item.status == 1) Color.parseColor("#FF7C06")
                    else Color.parseColor("#333333")
                )
            }
        }
    }

}
