/*
 * Shows a row of sub-categories with one of them highlighted, and reports a tap on a different row
 * through block, with the tapped model as receiver. Selection lives in two fields: currentPosition
 * decides whether a tap is ignored and which rows to refresh, while currentCategoryId decides
 * which row draws as selected. submitSmallList keeps currentPosition across lists and takes the
 * category id at that index from the new list.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_core.model.goods.GoodsCategoryModel
import com.weltanix.pos.databinding.ItemGoodsSmallCategoryBinding
import com.weltanix.pos.util.MMKVUtil

class GoodsSmallCategoryAdapter(val block: GoodsCategoryModel.() -> Unit) :
    ListAdapter<GoodsCategoryModel, GoodsSmallCategoryAdapter.GoodSmallCategoryViewHolder>(Callback()) {

    // 当前选择的分类id
    var currentCategoryId: String = ""
    /**
     * Kept across submitSmallList calls, so it must be a valid index into any non-empty list
     * passed there.
     */
    var currentPosition: Int = 0
    private var fontSizeType: Int = MMKVUtil.homeGoodsFont

    fun updateFont() {
        fontSizeType = MMKVUtil.homeGoodsFont
        // 更新字体
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GoodSmallCategoryViewHolder {
        val binding = ItemGoodsSmallCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoodSmallCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: GoodSmallCategoryViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    private class Callback : DiffUtil.ItemCallback<GoodsCategoryModel>() {
        override fun areItemsTheSame(oldItem: GoodsCategoryModel, newItem: GoodsCategoryModel): Boolean {
            // Rows count as the same only when the models are equal and share a category id.
            return oldItem == newItem && oldItem.categoryId == newItem.categoryId
        }

        override fun areContentsTheSame(oldItem: GoodsCategoryModel, newItem: GoodsCategoryModel): Boolean {
            // Content is judged by category id alone, so the diff treats a new name under the same
            // id as unchanged.
            return oldItem.categoryId == newItem.categoryId
        }
    }

    fun submitSmallList(list: List<GoodsCategoryModel>) {
        if (list.isNotEmpty()) {
            this.currentCategoryId = list[currentPosition].categoryId
        }
        submitList(list)
        // Rebinds every row so the highlight follows the new currentCategoryId even where the diff
        // finds nothing changed.
        notifyDataSetChanged()
    }

    inner class GoodSmallCategoryViewHolder(val binding: ItemGoodsSmallCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GoodsCategoryModel) {
            binding.apply {
                setFontModel(fontSizeType)
                setIsSelect(item.categoryId == currentCategoryId)
                tvCategory.text = item.categoryName
                root.setOnClickListener {
                    // Tapping the row that is already selected does nothing, and block is not
                    // called again.
                    if (currentPosition == bindingAdapterPosition) {
                        return@setOnClickListener
                    }
                    val subCategoryModel = currentList[bindingAdapterPosition]
                    val oldPosition = currentPosition
                    currentPosition = bindingAdapterPosition
                    currentCategoryId = item.categoryId
                    // Example: with row 0 selected, tapping row 2 sets currentPosition to 2 and
                    // rebinds rows 0 and 2, which then draw as unselected and selected by
                    // comparing their ids.
                    notifyItemChanged(oldPosition)
                    notifyItemChanged(currentPosition)
                    block.invoke(subCategoryModel)
                }
            }
        }
    }
}
