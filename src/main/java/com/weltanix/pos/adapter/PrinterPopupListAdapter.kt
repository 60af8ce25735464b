/*
 * Lists printers for single choice in a popup. The tapped row's position is kept in
 * currentPosition, and that printer is passed to block. ListAdapter diffs submitted lists with
 * Callback. Each bound row receives its own position and currentPosition through binding
 * variables. A tap moves the selection and rebinds both the old row and the new one.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.pos.databinding.ItemPrinterPopupRecyclerBinding

class PrinterPopupListAdapter(
    val block: ((data: RowPrinter) -> Unit),
) : ListAdapter<RowPrinter, PrinterPopupListAdapter.PrinterViewHolder>(Callback()) {


    /**
     * Rows count as the same item only when the printers are equal and share a printerId. Contents
     * count as unchanged whenever printerId matches.
     */
    private class Callback : DiffUtil.ItemCallback<RowPrinter>() {
        override fun areItemsTheSame(oldItem: RowPrinter, newItem: RowPrinter): Boolean {
            return oldItem == newItem && oldItem.printerId == newItem.printerId
        }

        override fun areContentsTheSame(oldItem: RowPrinter, newItem: RowPrinter): Boolean {
            return oldItem.printerId == newItem.printerId
        }
    }

    /**
     * -1 means no row has been tapped yet.
     */
    var currentPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrinterViewHolder {
        val binding =
            ItemPrinterPopupRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return PrinterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PrinterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class PrinterViewHolder(val binding: ItemPrinterPopupRecyclerBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RowPrinter) {
            binding.tvName.text = item.printerName
            binding.currentPos = currentPosition
            binding.pos = bindingAdapterPosition
            binding.root.setOnClickListener {
                // The position is read when the row is tapped, not captured at bind, so a row that
                // moved since binding still resolves to its current printer. Both rows are then
                // notified so their currentPos values refresh.
                val printer = currentList[bindingAdapterPosition]
                val previousPosition = currentPosition
                currentPosition = bindingAdapterPosition
                notifyItemChanged(previousPosition)
                notifyItemChanged(currentPosition)
                block(printer)
            }
        }

    }
}
