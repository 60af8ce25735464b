/*
 * Lets the user pick a table number. Position 0 is always an editable field, and the other rows
 * are preset numbers to tap. Both kinds of row call select, which marks one TableModel selected
 * and unmarks the rest in place. It notifies only the rows whose state changed and records the
 * choice in selectTableModel. Typing writes the text into the first model.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_data.remote.entity.TableModel
import com.weltanix.pos.databinding.ItemEditTableNoRecyclerBinding
import com.weltanix.pos.databinding.ItemTableNoRecyclerBinding

/**
 * 桌牌号列表：第一项是手动输入框，其余是预设的桌牌号；选中的一项放在 selectTableModel
 */
class TableNoAdapter : ListAdapter<TableModel, RecyclerView.ViewHolder>(Callback()) {

    /**
     * The last model passed to select, or null until something is picked. The adapter never clears
     * it.
     */
    var selectTableModel: TableModel? = null

    /**
     * The type depends only on position, so whichever model comes first in the list is shown as
     * the input field.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_INPUT else TYPE_TABLE_NO

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_INPUT) {
            InputViewHolder(ItemEditTableNoRecyclerBinding.inflate(inflater, parent, false))
        } else {
            TableNoViewHolder(ItemTableNoRecyclerBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InputViewHolder -> holder.bind(getItem(position))
            is TableNoViewHolder -> holder.bind(getItem(position))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the input row with the selection payload takes the partial update; every other case
        // falls back to a full bind.
        if (holder is InputViewHolder && payloads.contains(PAYLOAD_SELECTED)) {
            holder.binding.etTableNo.isSelected = getItem(position).selected
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * 选中 item，取消其它项的选中
     */
    private fun select(item: TableModel) {
        // Models are matched by identity. Example: with [input, 12, 15] and 12 selected, tapping
        // 15 clears 12 and notifies index 1, then sets 15 and notifies index 2. The input row is
        // left alone.
        currentList.forEachIndexed { index, model ->
            val selected = model === item
            if (model.selected != selected) {
                model.selected = selected
                // 输入框正在输入，只更新其选中状态而不重绑，以免丢掉光标
                if (index != 0) notifyItemChanged(index) else notifyItemChanged(index, PAYLOAD_SELECTED)
            }
        }
        // Stored even when no row changed state, e.g. when the row that is already selected is
        // tapped again.
        selectTableModel = item
    }

    inner class InputViewHolder(val binding: ItemEditTableNoRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Null while bind writes the text, so the listeners below ignore events that the adapter
         * raises itself.
         */
        private var item: TableModel? = null

        init {
            binding.etTableNo.doAfterTextChanged { text ->
                val model = item ?: return@doAfterTextChanged
                // An event whose text already matches the model does not select the field.
                if (model.tableNo != text.toString()) {
                    model.tableNo = text.toString()
                    select(model)
                }
            }
            binding.etTableNo.setOnFocusChangeListener { _, hasFocus ->
                val model = item
                if (hasFocus && model != null) select(model)
            }
        }

        fun bind(item: TableModel) {
            // Cleared first so that the setText below neither writes into a model nor selects it.
            this.item = null
            binding.etTableNo.setText(item.tableNo)
            binding.etTableNo.isSelected = item.selected
            this.item = item
        }
    }

    inner class TableNoViewHolder(val binding: ItemTableNoRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TableModel) {
            binding.tvTableNo.text = item.tableNo
            binding.root.isSelected = item.selected
            binding.root.setOnClickListener {
                binding.root.clearFocus()
                select(item)
            }
        }
    }

    private class Callback : DiffUtil.ItemCallback<TableModel>() {
        override fun areItemsTheSame(oldItem: TableModel, newItem: TableModel): Boolean =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: TableModel, newItem: TableModel): Boolean =
            oldItem == newItem
    }

    companion object {
        private const val TYPE_INPUT = 0
        private const val TYPE_TABLE_NO = 1
        private const val PAYLOAD_SELECTED = "selected"
    }
}
