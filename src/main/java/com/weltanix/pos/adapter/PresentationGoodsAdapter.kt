/*
 * Displays order goods through ListAdapter, so each submitted list is diffed against the previous
 * one using Callback. updateGoods submits the list and, once the diff is committed, forces a full
 * redraw so every visible row is rebound even when Callback reports no change. Each row binds the
 * whole model to the layout and builds the name and practice text according to goods type.
 */
package com.weltanix.pos.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.pos.databinding.ItemPresentationGoodsRecyclerBinding

class PresentationGoodsAdapter :
    ListAdapter<OrderGoodsModel, PresentationGoodsAdapter.OrderGoodsViewHolder>(Callback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderGoodsViewHolder {
        return OrderGoodsViewHolder(
            ItemPresentationGoodsRecyclerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateGoods(goods: List<OrderGoodsModel>) {
        // The commit callback runs after the new list is in place; notifyDataSetChanged then
        // rebinds rows the diff would have left as they were.
        submitList(goods) {
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: OrderGoodsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    /**
     * The id is just the position, so it follows the slot rather than the goods item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private class Callback : DiffUtil.ItemCallback<OrderGoodsModel>() {
        /**
         * Identity is whole-object equality, while content compares only six fields; goodsQty is
         * not one of them.
         */
        override fun areItemsTheSame(oldItem: OrderGoodsModel, newItem: OrderGoodsModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: OrderGoodsModel,
            newItem: OrderGoodsModel
        ): Boolean {
            return oldItem.goodsId == newItem.goodsId &&
                    oldItem.goodsName == newItem.goodsName &&
                    oldItem.timeMillis == newItem.timeMillis &&
                    oldItem.saleUnit == newItem.saleUnit &&
                    oldItem.practice == newItem.practice &&
                    oldItem.isGift == newItem.isGift

        }

    }

    inner class OrderGoodsViewHolder(val binding: ItemPresentationGoodsRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {


        @SuppressLint("SetTextI18n")
        fun bind(item: OrderGoodsModel) {
            binding.run {
                val goodsType = item.goodsType
                detailModel = item
                tvStdUnit.text = item.saleUnit
                // Assembly details and side dishes show unit and quantity after the name, so a
                // name Tea, unit Cup and quantity 2 gives Tea/Cup* followed by the formatted 2.
                if (goodsType == GoodsType.ASSEMBLE_DETAIL.value
                    || goodsType == GoodsType.SIDE_DISH.value
                ) {
                    tvGoodsName.text = "${item.goodsName}/${item.saleUnit}*${item.goodsQty.format(false)}"
                } else {
                    tvGoodsName.text = item.goodsName
                }
                tvPracticeName.text = "要求：${item.practice}"

            }
        }
    }


}
