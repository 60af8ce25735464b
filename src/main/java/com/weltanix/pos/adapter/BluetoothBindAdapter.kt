/*
 * Lists Bluetooth devices in a RecyclerView, one row per device showing its name, and passes a
 * tapped device to selectBlock. Rows come either from assigning a whole new list, which redraws
 * everything, or from addItem, which appends one device at a time and animates only that row.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_core.model.BluetoothDeviceModel
import com.weltanix.pos.databinding.ItemBluetoothBindBinding

class BluetoothBindAdapter constructor(val selectBlock: (BluetoothDeviceModel) -> Unit) :
    RecyclerView.Adapter<BluetoothBindAdapter.BluetoothAdapterViewHolder>() {
    /**
     * Assigning replaces the backing list outright, so the full-refresh notify is needed because
     * no per-row change is known.
     */
    var list = mutableListOf<BluetoothDeviceModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun addItem(item: BluetoothDeviceModel) {
        // Duplicates are detected through the model's equals; a device already present is ignored
        // and no notification fires.
        if (!list.contains(item)) {
            list.add(item)
            // The new item sits at the last index, so with three items before the add, row 3 is
            // reported as inserted.
            notifyItemInserted(list.size - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BluetoothAdapterViewHolder {
        val binding =
            ItemBluetoothBindBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BluetoothAdapterViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: BluetoothAdapterViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class BluetoothAdapterViewHolder(val binding: ItemBluetoothBindBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BluetoothDeviceModel) {
            binding.tvBluetoothName.text = item.name
            // The listener is set again on every bind so a recycled row reports the device it
            // currently shows, not an earlier one.
            binding.root.setOnClickListener {
                selectBlock(item)
            }
        }
    }
}
