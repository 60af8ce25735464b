/*
 * Shows the top-level goods categories and keeps one row selected, holding its adapter position in
 * currentPosition. A tap on a different row moves the selection and rebinds both the old and the
 * new row. It then passes the tapped category's childList to block. The font size from MMKVUtil
 * applies to every row, and updateFont applies a changed setting to all rows.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_core.model.goods.GoodsCategoryModel
import com.weltanix.pos.databinding.ItemGoodsLargeCategoryRecyclerBinding
import com.weltanix.pos.util.MMKVUtil

/**
商品主分类列表Adapter
 */
class GoodsLargeCategoryAdapter(val block: List<GoodsCategoryModel>.() -> Unit) :
    ListAdapter<GoodsCategoryModel, GoodsLargeCategoryAdapter.GoodLargeCategoryViewHolder>(Callback()) {

    /** 当前选中的位置 */
    var currentPosition = 0
    /** 字体大小 */
    var fontSizeType = MMKVUtil.homeGoodsFont

    private class Callback : DiffUtil.ItemCallback<GoodsCategoryModel>() {
        override fun areItemsTheSame(
            oldItem: GoodsCategoryModel,
            newItem: GoodsCategoryModel
        ): Boolean {
            // Rows match only when the models are equal and also share a categoryId.
            return oldItem == newItem && oldItem.categoryId == newItem.categoryId
        }

        override fun areContentsTheSame(
            oldItem: GoodsCategoryModel,
            newItem: GoodsCategoryModel
        ): Boolean {
            // Contents count as unchanged whenever the categoryId is the same, so a diff does not
            // rebind a row whose other fields change while its id stays the same.
            return oldItem.categoryId == newItem.categoryId
        }
    }

    fun updateFont() {
        fontSizeType = MMKVUtil.homeGoodsFont
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GoodLargeCategoryViewHolder {
        return GoodLargeCategoryViewHolder(
            ItemGoodsLargeCategoryRecyclerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: GoodLargeCategoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class GoodLargeCategoryViewHolder(val binding: ItemGoodsLargeCategoryRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GoodsCategoryModel) {
            binding.setFontModel(fontSizeType)
            // What the binding builds from these two positions changes only when the row is
            // rebound. This is why a tap notifies both the previous and the new position.
            binding.setCurrentPos(currentPosition)
            binding.setPos(bindingAdapterPosition)
            binding.tvCategory.text = item.categoryName
            binding.root.setOnClickListener {
                // Tapping the row that is already selected does nothing, so block fires only when
                // the selection changes.
                if (currentPosition == bindingAdapterPosition) return@setOnClickListener
                val largeCategory = currentList[bindingAdapterPosition]
                val preCurrentPosition = currentPosition
                currentPosition = bindingAdapterPosition
                // For example, with row 0 selected, a tap on row 3 sets currentPosition to 3 and
                // rebinds rows 0 and 3. block then receives the childList of item 3.
                notifyItemChanged(preCurrentPosition)
                notifyItemChanged(currentPosition)
                block(largeCategory.childList)
            }
        }
    }
}
