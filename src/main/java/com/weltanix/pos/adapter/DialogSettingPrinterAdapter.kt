/*
 * Shows a list of printers and lets the user pick exactly one by tapping. Each click clears the
 * `select` flag on every row, sets it on the tapped row, reports that row through `selectBlock`
 * and redraws the whole list so the old choice loses its highlight. Assigning `list` also redraws
 * everything.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.pos.databinding.ItemDialogSettingPrinterBinding

class DialogSettingPrinterAdapter(val selectBlock: (RowPrinter) -> Unit) :
    RecyclerView.Adapter<DialogSettingPrinterAdapter.DialogSettingPrinterViewHolder>() {
    /**
     * The printer objects are held by reference, so the `select` changes made on click are visible
     * to whoever supplied this list.
     */
    var list: List<RowPrinter> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DialogSettingPrinterViewHolder {
        val binding = ItemDialogSettingPrinterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DialogSettingPrinterViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: DialogSettingPrinterViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class DialogSettingPrinterViewHolder(val binding: ItemDialogSettingPrinterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RowPrinter) {
            binding.tvPrintName.text = item.printerName
            // Row highlight comes straight from the model's `select` flag, so the rows show
            // whatever flags the supplied list already carries.
            binding.tvPrintName.isSelected = item.select
            // Clearing every flag before setting this one keeps at most one printer selected after
            // any click. The full refresh comes after the callback, so the callback already sees
            // the updated flags.
            binding.root.setOnClickListener {
                for (printer in list) {
                    printer.select = false
                }
                item.select = true

                selectBlock.invoke(item)
                notifyDataSetChanged()
            }

        }
    }

}
