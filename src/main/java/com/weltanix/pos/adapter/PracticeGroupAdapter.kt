/*
 * Shows a list of practice groups, each row holding a name, a limit text and a nested grid of that
 * group's practice options driven by PracticeDetailAdapter. The constructor orientation picks one
 * of two row layouts, and the view holder's setup and bind test the same flag so their binding
 * casts match the layout that was inflated. Assigning list redraws every row. A pick in a nested
 * grid goes to block and then rebinds the group's own row, while beforeUpdate is handed to each
 * nested adapter unchanged.
 */
package com.weltanix.pos.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_core.model.goods.PracticeGroupModel
import com.weltanix.lib_core.model.goods.PracticeModel
import com.weltanix.pos.databinding.ItemGoodsPracticeGroupRecyclerBinding
import com.weltanix.pos.databinding.ItemGoodsPracticeGroupVerticalRecyclerBinding
import com.weltanix.pos.view.GridItemDecoration

/**
 * rows is used as the span count of each nested GridLayoutManager; any orientation value other
 * than HORIZONTAL selects the vertical row layout.
 */
class PracticeGroupAdapter constructor(
    val rows: Int = 3,
    val orientation: Int = RecyclerView.HORIZONTAL,
    val beforeUpdate: () -> Boolean = { true },
    val block: (PracticeModel) -> Unit
) : RecyclerView.Adapter<PracticeGroupAdapter.PracticeGroupViewHolder>() {

    // A new list refreshes all rows at once with no diffing, so assigning an equal list still
    // redraws everything.
    var list: List<PracticeGroupModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PracticeGroupViewHolder {
        // The binding type chosen here must agree with the casts in init and bind, which test the
        // same orientation.
        return if (orientation == RecyclerView.HORIZONTAL) {
            PracticeGroupViewHolder(
                ItemGoodsPracticeGroupRecyclerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            PracticeGroupViewHolder(
                ItemGoodsPracticeGroupVerticalRecyclerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PracticeGroupViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class PracticeGroupViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            if (orientation == RecyclerView.HORIZONTAL) {
                binding.run {
                    (this as ItemGoodsPracticeGroupRecyclerBinding).recyclerDetail
                }.run {
                    initBinding(this)
                    // Guards against stacking a second decoration on the nested list; horizontal
                    // rows get 16 by 16 spacing and vertical rows 5 by 16.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(GridItemDecoration.Builder(context).horSize(16).verSize(16).build())
                    }
                }
            } else {
                binding.run {
                    (this as ItemGoodsPracticeGroupVerticalRecyclerBinding).recyclerDetail
                }.run {
                    initBinding(this)
                    if (itemDecorationCount == 0) {
                        addItemDecoration(GridItemDecoration.Builder(context).horSize(5).verSize(16).build())
                    }
                }
            }
        }

        private fun initBinding(recyclerView: RecyclerView) {
            recyclerView.run {
                // Nested scrolling, overscroll glow and item animations are turned off so the
                // inner grid behaves as static content inside the outer row.
                isNestedScrollingEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER
                itemAnimator = null
                // Grid laid out inside the outer list, so it never scrolls by itself
                layoutManager = object : GridLayoutManager(context, rows) {
                    override fun canScrollVertically(): Boolean = false
                }
                // Each row owns one detail adapter, created once here and only fed new data in
                // bind; after forwarding the chosen practice it rebinds this row so its limit text
                // and grid show the change.
                adapter = PracticeDetailAdapter(
                    block = {
                        block(it)
                        notifyItemChanged(bindingAdapterPosition)
                    },
                    beforeUpdate = beforeUpdate
                )
            }
        }

        fun bind(item: PracticeGroupModel) {
            if (orientation == RecyclerView.HORIZONTAL) {
                binding.run {
                    (this as ItemGoodsPracticeGroupRecyclerBinding)
                }.run {
                    tvPracticeGroup.text = item.practiceName
                    tvPracticeLimit.text = item.limit
                    (recyclerDetail.adapter as PracticeDetailAdapter).updateData(
                        item,
                        item.practiceModelList
                    )
                }
            } else {
                binding.run {
                    (this as ItemGoodsPracticeGroupVerticalRecyclerBinding)
                }.run {
                    tvPracticeGroup.text = item.practiceName
                    // The vertical layout appends diff after limit in red, while the horizontal
                    // layout shows limit alone.
                    tvPracticeLimit.buildSpannableString {
                        addText(item.limit)
                        addText(item.diff) {
                            setColor(Color.parseColor("#FF0000"))
                        }
                    }
                    (recyclerDetail.adapter as PracticeDetailAdapter).updateData(
                        item,
                        item.practiceModelList
                    )
                }
            }

        }


    }

}
