/*
 * Shows the goods of an order as a RecyclerView list, with each row bound through data binding to
 * one OrderGoods. New lists arrive through updateGoods, which lets ListAdapter diff them using
 * Callback and then forces a full rebind. onBindViewHolder passes each row's item to the view
 * holder's bind.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_data.remote.entity.OrderGoods
import com.weltanix.pos.databinding.ItemCallOrderGoodsRecyclerBinding

class CallOrderGoodsAdapter : ListAdapter<OrderGoods, CallOrderGoodsAdapter.OrderGoodsViewHolder>(Callback()) {

    inner class OrderGoodsViewHolder(val binding: ItemCallOrderGoodsRecyclerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OrderGoods) {
            binding.goods = item
            binding.tvStdUnit.text = item.saleUnit
            // Assemble-detail and side-dish lines carry their unit and quantity in the name:
            // goodsName "Rice" with saleUnit "bowl" gives "Rice/bowl*" followed by goodsQty as
            // formatted by format(false). Other types show goodsName alone.
            if (item.goodsType == GoodsType.ASSEMBLE_DETAIL.value || item.goodsType == GoodsType.SIDE_DISH.value) {
                binding.tvGoodsName.text = item.goodsName + "/" + item.saleUnit + "*" + item.goodsQty.format(false)
            } else {
                binding.tvGoodsName.text = item.goodsName
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OrderGoodsViewHolder(
        ItemCallOrderGoodsRecyclerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    fun updateGoods(goods: List<OrderGoods>) {
        // The callback runs once the diff has been applied. notifyDataSetChanged then rebinds
        // every row, so fields the diff does not compare, such as goodsQty, still reach the
        // screen.
        submitList(goods) {
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: OrderGoodsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun getItemId(position: Int) = position.toLong()

    private class Callback : DiffUtil.ItemCallback<OrderGoods>() {

        // Items match only when the whole objects are equal, so areContentsTheSame is consulted
        // only for pairs that already passed this check.
        override fun areItemsTheSame(oldItem: OrderGoods, newItem: OrderGoods): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: OrderGoods, newItem: OrderGoods): Boolean =
            oldItem.goodsId == newItem.goodsId && oldItem.goodsName == newItem.goodsName && oldItem.saleUnit == newItem.saleUnit &&
                    oldItem.practice == newItem.practice && oldItem.isGift == newItem.isGift

    }

}
