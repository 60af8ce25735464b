/*
 * Lists configured printers by name. Each row offers test, edit and delete actions, which pass the
 * row's RowPrinter to the matching constructor callback. Assigning list swaps in the new data and
 * redraws every row. Click handlers are set again on each bind through singleClick.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.singleClick
import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.pos.databinding.ItemChooseSettingPrinterBinding

class SettingPrinterAdapter(
    val testClick: ((data: RowPrinter) -> Unit),
    val editClick: ((data: RowPrinter) -> Unit),
    val deleteClick: ((data: RowPrinter) -> Unit)
) :
    RecyclerView.Adapter<SettingPrinterAdapter.ChooseSettingPrinterViewHolder>() {


    /**
     * The list starts empty, so getItemCount returns 0 before any data is assigned.
     */
    var list: List<RowPrinter> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseSettingPrinterViewHolder {
        val binding =
            ItemChooseSettingPrinterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChooseSettingPrinterViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ChooseSettingPrinterViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class ChooseSettingPrinterViewHolder(val binding: ItemChooseSettingPrinterBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RowPrinter) {
            binding.tvTestPrint.singleClick {
                // The printer is looked up by bindingAdapterPosition when the click happens.
                // getOrNull returns null for -1 (no position) or for an index past the end of the
                // list, and the click is then dropped. The edit and delete handlers below follow
                // the same rule.
                list.getOrNull(bindingAdapterPosition)?.let(testClick)
            }

            binding.tvEditPrint.singleClick {
                list.getOrNull(bindingAdapterPosition)?.let(editClick)
            }

            binding.tvDeletePrint.singleClick {
                list.getOrNull(bindingAdapterPosition)?.let(deleteClick)
            }

            binding.tvPrintName.text = item.printerName
        }

    }

}
