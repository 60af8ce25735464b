/*
 * Shows call-number orders as RecyclerView rows and reports which of four buttons was tapped on a
 * row. Each row is filled from one CallOrder in bind(), which also copies the adapter-wide switch
 * and queryType into the row binding. Each tap looks up the order at the row's current adapter
 * position in list and passes it to block with an action code from 0 to 3. Assigning list redraws
 * every row.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.singleClick
import com.weltanix.lib_base.extension.transTimePattern
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_data.remote.entity.CallOrder
import com.weltanix.pos.databinding.ItemCallNumberRecyclerBinding

/**
 * block receives the tapped order and an action code: 0 pickup code, 1 call, 2 pick up, 3 call
 * again.
 */
class CallNumberAdapter(val block: (CallOrder, Int) -> Unit) :
    RecyclerView.Adapter<CallNumberAdapter.OrderViewHolder>() {

    /**
     * Read only when a row binds, so changing it shows on screen only after rows rebind, for
     * example after list is reassigned.
     */
    var switch: Boolean = false
    /**
     * Read only at bind time, just like switch.
     */
    var queryType: Int = 1

    inner class OrderViewHolder(val binding: ItemCallNumberRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each goods branch below sets the visibility of all nine goods views, because recycled
         * holders keep whatever state the previous row left.
         */
        fun bind(item: CallOrder) {
            binding.type = queryType
            binding.pickupSwitch = switch
            binding.order = item
            binding.tvTime.text = item.orderCreateTime.transTimePattern(newPattern = "MM.dd HH:mm")
            binding.tvPickCode.text = item.pickupCode
            if (item.goodsList.isEmpty()) {
                binding.tvGoodsName1.gone()
                binding.tvGoodsUnit1.gone()
                binding.tvGoodsQty1.gone()
                binding.tvGoodsName2.gone()
                binding.tvGoodsUnit2.gone()
                binding.tvGoodsQty2.gone()
                binding.tvGoodsName3.gone()
                binding.tvGoodsUnit3.gone()
                binding.tvGoodsQty3.gone()
            } else if (item.goodsList.size >= 3) {
                // Three or more goods show only the first three, with no ellipsis row.
                binding.tvGoodsName1.visible()
                binding.tvGoodsUnit1.visible()
                binding.tvGoodsQty1.visible()
                binding.tvGoodsName2.visible()
                binding.tvGoodsUnit2.visible()
                binding.tvGoodsQty2.visible()
                binding.tvGoodsName3.visible()
                binding.tvGoodsUnit3.visible()
                binding.tvGoodsQty3.visible()
                binding.tvGoodsName1.text = item.goodsList[0].goodsName
                binding.tvGoodsQty1.text = item.goodsList[0].displayQty
                binding.tvGoodsName2.text = item.goodsList[1].goodsName
                binding.tvGoodsQty2.text = item.goodsList[1].displayQty
                binding.tvGoodsName3.text = item.goodsList[2].goodsName
                binding.tvGoodsQty3.text = item.goodsList[2].displayQty
            } else if (item.goodsList.size >= 2) {
                // Exactly two goods: the third name view shows "..." and its unit and quantity
                // stay hidden.
                binding.tvGoodsName1.visible()
                binding.tvGoodsUnit1.visible()
                binding.tvGoodsQty1.visible()
                binding.tvGoodsName2.visible()
                binding.tvGoodsUnit2.visible()
                binding.tvGoodsQty2.visible()
                binding.tvGoodsName3.visible()
                binding.tvGoodsUnit3.gone()
                binding.tvGoodsQty3.gone()
                binding.tvGoodsName1.text = item.goodsList[0].goodsName
                binding.tvGoodsQty1.text = item.goodsList[0].displayQty
                binding.tvGoodsName2.text = item.goodsList[1].goodsName
                binding.tvGoodsQty2.text = item.goodsList[1].displayQty
                binding.tvGoodsName3.text = "..."
            } else {
                // Exactly one good: the second name view shows "..." instead.
                binding.tvGoodsName1.visible()
                binding.tvGoodsUnit1.visible()
                binding.tvGoodsQty1.visible()
                binding.tvGoodsName2.visible()
                binding.tvGoodsUnit2.gone()
                binding.tvGoodsQty2.gone()
                binding.tvGoodsName3.gone()
                binding.tvGoodsUnit3.gone()
                binding.tvGoodsQty3.gone()
                binding.tvGoodsName1.text = item.goodsList[0].goodsName
                binding.tvGoodsQty1.text = item.goodsList[0].displayQty
                binding.tvGoodsName2.text = "..."
            }
            //取餐码
            binding.tvPickCode.singleClick {
                // The position is read at tap time, not captured during bind, so the order used is
                // the one at that row now.
                val pos = bindingAdapterPosition
                // A negative position means the holder is not bound to an adapter row any more, so
                // the tap is ignored.
                if (pos < 0) return@singleClick
                block(list[pos], 0)
            }
            //叫号
            binding.tvCall.singleClick {
                val pos = bindingAdapterPosition
                if (pos < 0) return@singleClick
                block(list[pos], 1)
            }
            //取餐
            binding.tvPick.singleClick {
                val pos = bindingAdapterPosition
                if (pos < 0) return@singleClick
                block(list[pos], 2)
            }
            //再次叫号
            binding.tvCallAgain.singleClick {
                val pos = bindingAdapterPosition
                if (pos < 0) return@singleClick
                block(list[pos], 3)
            }
        }
    }

    /**
     * Only reassigning the property redraws rows; changing the list's contents in place does not
     * call the setter.
     */
    var list: List<CallOrder> = mutableListOf()
        set(value) {
            field = value
            // Redraws every row, even when only one order changed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return OrderViewHolder(
            ItemCallNumberRecyclerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // position always falls within list, since getItemCount reports list.size.
        holder.bind(list[position])
    }
}
