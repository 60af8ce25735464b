/*
 * Shows scale settings as a popup list of device names. Each row is colored by its status, and
 * tapping the name passes that setting to block. Updates go through ListAdapter diffing. Rows
 * match by equals, and they count as unchanged when deviceName and status both match.
 */
package com.weltanix.pos.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.singleClick
import com.weltanix.lib_scale.scale.ScaleSetting
import com.weltanix.pos.databinding.ItemPopListRecyclerBinding

class PopupScalePortAdapter(
    val block: (ScaleSetting) -> Unit
) : ListAdapter<ScaleSetting, PopupScalePortAdapter.ListViewHolder>(Callback()) {

    private class Callback : DiffUtil.ItemCallback<ScaleSetting>() {
        override fun areItemsTheSame(oldItem: ScaleSetting, newItem: ScaleSetting): Boolean {
            // Whole-object equality of the settings decides whether two entries are the same row.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ScaleSetting,
            newItem: ScaleSetting
        ): Boolean {
            // Only deviceName and status decide whether a matched row is redrawn, so changes to
            // other setting fields do not refresh it.
            return oldItem.deviceName == newItem.deviceName && oldItem.status == newItem.status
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

        fun bind(item: ScaleSetting) {
            binding.also {
                it.tvName.text = item.deviceName
                // Only the device name text responds to taps. The callback receives the setting
                // bound to this holder.
                it.tvName.singleClick {
                    block.invoke(item)
                }
                // Status 1 gets the highlight color. Every other status value falls back to the
                // default text color.
                it.tvName.setTextColor(
                    if (item.status == 1) Color.parseColor("#FF7C06")
                    else Color.parseColor("#333333")
                )
            }
        }
    }

}
