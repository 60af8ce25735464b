/*
 * Lists orders as cards and keeps one card highlighted through `currentPosition`. Each card shows
 * its time, table label, the tail of its order number and a preview of up to two goods lines.
 * Tapping a card moves the highlight and passes that order to `block`. Tapping its delete view
 * passes it to `delete`. A new `list` moves the highlight back to the first card.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.pos.R
import com.weltanix.pos.databinding.ItemExtractOrderRecyclerBinding

class ExtractOrderAdapter(
    val block: OrderModel.() -> Unit,
    val delete: OrderModel.() -> Unit
) :
    RecyclerView.Adapter<ExtractOrderAdapter.OrderViewHolder>() {
    /**
     * Index of the highlighted card. It starts at 0, so the first order is highlighted until
     * another is tapped.
     */
    var currentPosition: Int = 0
    var list: List<OrderModel> = mutableListOf()
        set(value) {
            currentPosition = 0
            field = value
            notifyDataSetChanged()
        }

    /**
     * Only the two affected rows are rebound. Moving from 2 to 5 rebinds row 5, which gets the
     * yellow stroke, and row 2, which goes back to the plain stroke. A repeat tap on the same card
     * rebinds nothing.
     */
    fun updatePosition(position: Int) {
        if (position == currentPosition) {
            return
        } else {
            val before = currentPosition
            currentPosition = position
            notifyItemChanged(position)
            notifyItemChanged(before)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = ItemExtractOrderRecyclerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OrderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class OrderViewHolder(val binding: ItemExtractOrderRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderModel) {

            // The stroke colour compares against the holder's live adapter position, not the
            // `position` argument.
            binding.clRoot.delegate.strokeColor = if (currentPosition == bindingAdapterPosition) {
                ContextCompat.getColor(binding.root.context, R.color.base_yellow)
            } else {
                ContextCompat.getColor(binding.root.context, R.color.stroke_color)
            }
            binding.order = item
            binding.tvTime.text = item.orderCreateTime.transToStringTime("HH:mm:ss")
            if (item.tableBrand.isNotEmpty()) {
                binding.tvTableNo.text = "桌牌号：${item.tableBrand}"
            } else {
                binding.tvTableNo.text = ""
            }
            // `drop(length - 5)` keeps the last five characters. A 12-character order number drops
            // 7 and shows the final 5.
            binding.tvOrderNo.text = "单号：" + item.orderNo.drop(item.orderNo.length - 5)
            // With no goods, both preview lines are hidden entirely.
            if (item.goodsList.isEmpty()) {
                binding.tvGoodsName1.gone()
                binding.tvGoodsUnit1.gone()
                binding.tvGoodsQty1.gone()
                binding.tvGoodsName2.gone()
                binding.tvGoodsUnit2.gone()
                binding.tvGoodsQty2.gone()

            } else {
                // Only the first two goods are previewed, however many there are. The unit views
                // are made visible, but their text is not set in this method.
                if (item.goodsList.size >= 2) {
                    binding.tvGoodsName1.visible()
                    binding.tvGoodsUnit1.visible()
                    binding.tvGoodsQty1.visible()
                    binding.tvGoodsName2.visible()
                    binding.tvGoodsUnit2.visible()
                    binding.tvGoodsQty2.visible()
                    binding.tvGoodsName1.text = item.goodsList[0].goodsName
                    binding.tvGoodsQty1.text = item.goodsList[0].displayQty
                    binding.tvGoodsName2.text = item.goodsList[1].goodsName
                    binding.tvGoodsQty2.text = item.goodsList[1].displayQty
                } else {
                    // With exactly one item, the second line shows only "..." and its unit and
                    // quantity stay hidden.
                    binding.tvGoodsName1.visible()
                    binding.tvGoodsUnit1.visible()
                    binding.tvGoodsQty1.visible()
                    binding.tvGoodsName2.visible()
                    binding.tvGoodsUnit2.gone()
                    binding.tvGoodsQty2.gone()
                    binding.tvGoodsName1.text = item.goodsList[0].goodsName
                    binding.tvGoodsQty1.text = item.goodsList[0].displayQty
                    binding.tvGoodsName2.text = "..."
                }
            }

            // The position is read at click time rather than captured at bind time. A row whose
            // position is `NO_POSITION` ignores the tap. The highlight moves before `block` runs.
            binding.root.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                updatePosition(pos)
                block.invoke(list[pos])
            }
            // The adapter does not remove the order itself. The caller must assign a new `list`,
            // which also resets the highlight to the first card.
            binding.tvDelete.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) delete.invoke(list[pos])
            }

        }
    }
}
