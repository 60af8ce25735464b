/*
 * Shows the cart lines of a group-meal fixed-weight order in a RecyclerView. Each OrderGoodsModel
 * is bound through the row's detailModel variable. Callers pass lists through submitOrderGoodsList
 * rather than submitList.
 */
package com.weltanix.pos.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.pos.databinding.ItemGroupMealWeightBinding

/**
 * 团餐定重消费的购物车：每行显示商品名、数量和金额
 */
class GroupMealFixWeightOrderGoodsAdapter :
    ListAdapter<OrderGoodsModel, GroupMealFixWeightOrderGoodsAdapter.ViewHolder>(Callback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemGroupMealWeightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * 订单商品是原地修改的，所以交一份拷贝并整表刷新
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitOrderGoodsList(list: List<OrderGoodsModel>) {
        // ListAdapter ignores a list that is the same instance as its current one, so the copy
        // makes it accept the call.
        submitList(list.toList())
        // The copy holds the same objects, so the diff compares each item with itself and finds no
        // change. This call makes every visible row rebind.
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemGroupMealWeightBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderGoodsModel) {
            // Writes the values now rather than on the next frame, so the row has its content when
            // RecyclerView measures it.
            binding.detailModel = item
            binding.executePendingBindings()
        }
    }

    private class Callback : DiffUtil.ItemCallback<OrderGoodsModel>() {
        override fun areItemsTheSame(oldItem: OrderGoodsModel, newItem: OrderGoodsModel): Boolean =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: OrderGoodsModel, newItem: OrderGoodsModel): Boolean =
            oldItem == newItem
    }
}
