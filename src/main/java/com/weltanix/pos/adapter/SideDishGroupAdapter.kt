/*
 * Shows side-dish groups as rows, each with a group name, a limit text and a nested grid of
 * options run by SideDishAdapter. The orientation picks one of two row layouts. The same
 * orientation test in onCreateViewHolder, init and bind decides which binding type the row is cast
 * to. Each view holder builds its inner grid and adapter once, and bind only pushes the group and
 * its sons into that adapter. When an option in the inner grid fires, its OrderGoodsModel goes to
 * block and the owning row is rebound. beforeUpdate is passed to every inner adapter unchanged.
 */
package com.weltanix.pos.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_core.model.goods.SideDishGroupModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.pos.databinding.ItemGoodsPracticeGroupRecyclerBinding
import com.weltanix.pos.databinding.ItemGoodsPracticeGroupVerticalRecyclerBinding
import com.weltanix.pos.view.GridItemDecoration

class SideDishGroupAdapter(
    val rows: Int = 4,
    val orientation: Int = LinearLayoutManager.HORIZONTAL,
    val beforeUpdate: ((OrderGoodsModel, onUpdate: () -> Unit) -> Unit)? = null,
    val block: (OrderGoodsModel) -> Unit
) : RecyclerView.Adapter<SideDishGroupAdapter.PracticeGroupViewHolder>() {
    /**
     * Assigning a new list refreshes every row at once, with no diffing.
     */
    var list: List<SideDishGroupModel> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PracticeGroupViewHolder {
        // Any orientation other than HORIZONTAL gets the vertical row layout.
        val binding = if (orientation == LinearLayoutManager.HORIZONTAL) {
            ItemGoodsPracticeGroupRecyclerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        } else {
            ItemGoodsPracticeGroupVerticalRecyclerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        return PracticeGroupViewHolder(binding)
    }
    
    override fun getItemCount(): Int = list.size
    
    override fun onBindViewHolder(holder: PracticeGroupViewHolder, position: Int) {
        holder.bind(list[position])
    }
    
    inner class PracticeGroupViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        
        init {
            // This cast must match the layout chosen in onCreateViewHolder. Both read the same
            // immutable orientation, so they always agree.
            if (orientation == LinearLayoutManager.HORIZONTAL) (binding as ItemGoodsPracticeGroupRecyclerBinding)
                .apply { initBinding(recyclerDetail) }
            else (binding as ItemGoodsPracticeGroupVerticalRecyclerBinding)
                .apply { initBinding(recyclerDetail) }
        }
        
        @SuppressLint("NotifyDataSetChanged")
        private fun initBinding(recyclerView: RecyclerView) {
            recyclerView.apply {
                // With no item animator, rebinding a row after a selection redraws it without
                // change animations.
                itemAnimator = null
                // The outer list handles all scrolling, so nested scrolling is turned off for the
                // inner grid.
                isNestedScrollingEnabled = false
                
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                // The inner grid never scrolls vertically; the outer list does the scrolling.
                layoutManager = object : GridLayoutManager(context, rows) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                // After forwarding the selection, the outer row is rebound so its name and limit
                // texts are refreshed for the changed group.
                adapter = SideDishAdapter(block = {
                    block(it)
                    notifyItemChanged(bindingAdapterPosition)
                }, beforeUpdate = beforeUpdate)
                // The guard keeps the grid to a single 16/16 spacing decoration even if this setup
                // runs again on the same view.
                if (itemDecorationCount == 0) addItemDecoration(
                    GridItemDecoration.Builder(context).horSize(16).verSize(16).build()
                )
            }
        }
        
        fun bind(item: SideDishGroupModel) {
            if (orientation == LinearLayoutManager.HORIZONTAL) (binding as ItemGoodsPracticeGroupRecyclerBinding)
                .apply {
                    tvPracticeGroup.text = item.tagName
                    tvPracticeLimit.text = item.limit
                    (recyclerDetail.adapter as SideDishAdapter).apply {
                        // Gives the inner adapter the parent group along with its child options,
                        // so the group's own fields are available alongside the options.
                        updateData(item, item.sons)
                    }
                }
            else (binding as ItemGoodsPracticeGroupVerticalRecyclerBinding)
                .apply {
                    tvPracticeGroup.text = item.tagName
                    tvPracticeLimit.text = item.limit
                    // Builds the limit text followed by the diff text shown in #FF0000.
                    tvPracticeLimit.buildSpannableString {
                        addText(item.limit)
                        addText(item.diff) {
                            setColor(Color.parseColor("#FF0000"))
                        }
                    }
                    (recyclerDetail.adapter as SideDishAdapter).apply {
                        updateData(item, item.sons)
                    }
                }
        }
    }
}
