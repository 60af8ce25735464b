/*
 * Shows an order's goods as RecyclerView rows with one highlighted row. The highlight is tracked
 * by the position held in currentSelectPosition. That position is written by submitOrderGoodsList
 * and by row taps, and is read by bind. A new list is located against the chosen goods first, then
 * submitted, then fully rebound once the diff commits. A tap moves the highlight, rebinds the old
 * and new rows, and hands the tapped goods to block.
 */
package com.weltanix.pos.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.extension.singleClick
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.pos.databinding.ItemOrderGoodsShopRecyclerBinding

/**
 * block runs with the tapped goods as its receiver, after the highlight has already moved to that
 * row.
 */
class OrderGoodsAdapter(
    val block: OrderGoodsModel.() -> Unit,
) :
    ListAdapter<OrderGoodsModel, OrderGoodsAdapter.OrderGoodsViewHolder>(Callback()) {

    /**
     * Position of the highlighted row, where -1 means no row is highlighted. It starts at 0, so
     * the first row is highlighted until a list is submitted.
     */
    private var currentSelectPosition = 0

    private class Callback : DiffUtil.ItemCallback<OrderGoodsModel>() {
        /**
         * Identity and content checks both use equalContent. If that call throws, the pair counts
         * as different instead of failing the diff.
         */
        override fun areItemsTheSame(oldItem: OrderGoodsModel, newItem: OrderGoodsModel): Boolean {
            return kotlin.runCatching { oldItem.equalContent(newItem) }.getOrDefault(false)
        }

        override fun areContentsTheSame(
            oldItem: OrderGoodsModel,
            newItem: OrderGoodsModel
        ): Boolean {
            return kotlin.runCatching { oldItem.equalContent(newItem) }.getOrDefault(false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderGoodsViewHolder {
        val binding = ItemOrderGoodsShopRecyclerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OrderGoodsViewHolder(binding)
    }

    /**
     * Rebinds only the highlighted row, for use after its goods change in place without a new
     * list.
     */
    fun updateCurrentGoods() {
        notifyItemChanged(currentSelectPosition)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitOrderGoodsList(
        goodsList: List<OrderGoodsModel>,
        selectGoods: OrderGoodsModel?,
        recycler: RecyclerView
    ) {
        // Reset first, so a null selection leaves no row highlighted.
        currentSelectPosition = -1
        // For example, if no element is the same instance but an equal model sits at index 3, the
        // position becomes 3. If neither is found, indexOf leaves it at -1.
        selectGoods?.also { selected ->
            // Prefer the identical instance, fall back to an equal one
            currentSelectPosition = goodsList.indexOfFirst { it === selected }.takeIf { it != -1 }
                ?: goodsList.indexOf(selected)
        }
        // The callback runs after the diff is committed. A full rebind makes every row recheck its
        // highlight against the new position, which the diff alone would skip for unchanged rows.
        submitList(goodsList) {
            notifyDataSetChanged()
        }
        // Lists longer than five rows jump back to the top. This call runs right after submitList,
        // without waiting for the diff to commit.
        if (goodsList.size > 5) {
            recycler.scrollToPosition(0)
        }
    }

    override fun onBindViewHolder(holder: OrderGoodsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The id is simply the row position, so the same row always reports the same id whatever goods
     * it holds.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class OrderGoodsViewHolder(val binding: ItemOrderGoodsShopRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OrderGoodsModel) {
            binding.apply {
                // Compares the holder's current adapter position, not the bound item, with the
                // selection.
                this.select = bindingAdapterPosition == currentSelectPosition
                this.detailModel = item
                tvStdUnit.text = item.saleUnit
                // Assembly detail and side dish rows append the sale unit and formatted quantity,
                // e.g. name "A", unit "bowl", quantity 2 gives "A/bowl*" plus the formatted 2.
                if (item.goodsType == GoodsType.ASSEMBLE_DETAIL.value || item.goodsType == GoodsType.SIDE_DISH.value) {
                    tvGoodsName.text = "${item.goodsName}" + "/${item.saleUnit}*${
                        item.goodsQty.format(false)
                    }"
                } else {
                    tvGoodsName.text = item.goodsName
                }
                tvPracticeName.text = "要求：${item.practice}"
                // The old position is saved before being overwritten so that both the old and the
                // new row are rebound. Otherwise the previous row would keep its highlight.
                root.singleClick {
                    val lastPosition = currentSelectPosition
                    currentSelectPosition = bindingAdapterPosition
                    notifyItemChanged(lastPosition)
                    notifyItemChanged(bindingAdapterPosition)
                    block.invoke(item)
                }
            }
        }

    }
}
