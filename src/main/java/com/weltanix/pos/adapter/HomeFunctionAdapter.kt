/*
 * Shows a grid of home-screen function buttons, each drawing its label from displayName and a
 * count badge from count. The two update overloads change the stash-order and give-goods items in
 * place inside currentList. Because the list itself is unchanged, DiffUtil never sees these edits,
 * so each overload repaints its item with notifyItemChanged. A tap passes the tapped FunctionItem
 * to block as its receiver.
 */
package com.weltanix.pos.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.invisible
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_core.enums.AllFunction
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_data.remote.entity.FunctionItem
import com.weltanix.pos.databinding.ItemHomeFunctionRecyclerBinding

class HomeFunctionAdapter(
    val block: FunctionItem.() -> Unit
) : ListAdapter<FunctionItem, HomeFunctionAdapter.ControlViewHolder>(Callback()) {

    /**
     * Stash button: when not suspended, count is forced to 0, which hides the badge in bind, and
     * the label falls back to btnName. For example, orderCount 3 with isSuspend true shows badge
     * "3" and btnSecondName.
     */
    fun update(orderCount: Int, isSuspend: Boolean) {
        currentList.find { it.btnKey == AllFunction.FUNCTION_STASH_ORDER.value }?.let {
            if (!isSuspend) {
                it.count = 0
                it.displayName = it.btnName
            } else {
                it.count = orderCount
                it.displayName = it.btnSecondName
            }
            // The index is looked up again by the same key. If no stash item exists, find returns
            // null and nothing is notified.
            notifyItemChanged(currentList.indexOfFirst { item -> item.btnKey == AllFunction.FUNCTION_STASH_ORDER.value })
        }
    }

    fun update(goods: OrderGoodsModel?) {
        currentList.find { it.btnKey == AllFunction.FUNCTION_GIVE_GOODS.value }?.let {
            // Only isGift == 1 switches to btnSecondName. A null goods or any other isGift value
            // restores btnName.
            if (goods != null && 1 == goods.isGift) {
                it.displayName = it.btnSecondName
            } else {
                it.displayName = it.btnName
            }
            notifyItemChanged(currentList.indexOfFirst { item -> item.btnKey == AllFunction.FUNCTION_GIVE_GOODS.value })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlViewHolder {
        val binding = ItemHomeFunctionRecyclerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ControlViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ControlViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ControlViewHolder(val binding: ItemHomeFunctionRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FunctionItem) {
            binding.apply {
                tvOrderCount.text = item.count.toString()
                btnControl.text = item.displayName
                if (item.count > 0) {
                    tvOrderCount.visible()
                } else {
                    tvOrderCount.invisible()
                }
                root.setOnClickListener {
                    // The position is read when the tap happens, not at bind time, so a moved item
                    // resolves to its current entry. Taps on a holder with no adapter position are
                    // ignored.
                    val pos = bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) block.invoke(currentList[pos])
                }
            }
        }
    }

    private class Callback : DiffUtil.ItemCallback<FunctionItem>() {

        /**
         * Two entries count as the same item only when they are equal by == and also share btnKey.
         */
        override fun areItemsTheSame(oldItem: FunctionItem, newItem: FunctionItem): Boolean =
            oldItem == newItem && oldItem.btnKey == newItem.btnKey

        /**
         * count is not compared, so a count-only change does not rebind through a diff.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: FunctionItem, newItem: FunctionItem): Boolean =
            oldItem.btnKey == newItem.btnKey
                    && oldItem.btnName == newItem.btnName
                    && oldItem.displayName == newItem.displayName
                    && oldItem.sortIndex == newItem.sortIndex
    }

}
