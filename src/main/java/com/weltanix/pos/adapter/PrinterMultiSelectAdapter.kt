/*
 * Shows tree nodes of strings as checkbox rows and reports the name of each tapped row to the
 * block callback. The constructor passes the nodes and defaultExpandLevel straight to
 * TreeRecyclerAdapter. Binding goes through the base class's overload, which supplies the TreeNode
 * along with the position.
 */
package com.weltanix.pos.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.weltanix.pos.databinding.ItemPrinterSelectRecyclerBinding
import com.weltanix.pos.view.treelist.TreeNode
import com.weltanix.pos.view.treelist.TreeRecyclerAdapter
import androidx.recyclerview.widget.RecyclerView

class PrinterMultiSelectAdapter(
    context: Context,
    data: List<TreeNode<String>>,
    defaultExpandLevel: Int,
    val block: (name: String) -> Unit
) : TreeRecyclerAdapter<String, PrinterMultiSelectAdapter.PrinterViewHolder>(
    context,
    data,
    defaultExpandLevel
) {
    override fun onBindViewHolder(
        item: TreeNode<String>,
        holder: PrinterViewHolder,
        position: Int
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrinterViewHolder {
        val binding = ItemPrinterSelectRecyclerBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent,
            false
        )
        return PrinterViewHolder(binding)
    }

    inner class PrinterViewHolder(val binding: ItemPrinterSelectRecyclerBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(
            item: TreeNode<String>
        ) {
            binding.cbChose.text = item.name

            // The listener is set again on each bind, so a recycled holder reports its newest
            // node. The callback gets only the name, not the checkbox's checked state. A null name
            // falls back to an empty string.
            binding.cbChose.setOnClickListener {
                item.name?.let {
                    block.invoke(it)
                } ?: run {
                    block.invoke("")
                }
            }
        }
    }

}
