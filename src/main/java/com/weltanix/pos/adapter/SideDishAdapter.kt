/*
 * Shows the side dishes of one group in a RecyclerView and turns taps into quantity changes on the
 * shown items. updateData must run before the first layout, because getItemCount reads the
 * lateinit list and clicks read group. Row and add taps can pass through the optional beforeUpdate
 * gate before reaching chooseItem, while subtract taps go straight there. chooseItem changes
 * goodsPackage and goodsQty, refreshes the affected rows and hands each changed item to block.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_core.model.goods.SideDishGroupModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.pos.databinding.ItemGoodsSideDishRecyclerBinding
import com.weltanix.pos.util.ToastUtil
import java.math.BigDecimal

/**
 * block receives every item after its counts change; beforeUpdate, when set, gets the item plus a
 * callback that does the increment, so an add happens only if that callback is invoked.
 */
class SideDishAdapter(
    val block: (OrderGoodsModel) -> Unit,
    val beforeUpdate: ((OrderGoodsModel, block: () -> Unit) -> Unit)? = null
) : RecyclerView.Adapter<SideDishAdapter.ItemViewHolder>() {

    lateinit var group: SideDishGroupModel

    lateinit var list: List<OrderGoodsModel>

    /**
     * group.sons and sons should hold the same objects, since chooseItem walks group.sons but
     * finds row positions with list.indexOf.
     */
    fun updateData(group: SideDishGroupModel, sons: List<OrderGoodsModel>) {
        this.list = sons
        this.group = group
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ItemGoodsSideDishRecyclerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class ItemViewHolder(val binding: ItemGoodsSideDishRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderGoodsModel) {
            binding.setGoods(item)
            binding.setVisibleAdd(visibleCount())
            binding.root.setOnClickListener {
                // A tap on a row that is already chosen removes one unit only in single-choice
                // groups with isRepeat 1; otherwise it does nothing.
                if (item.goodsPackage > 0) {
                    if (group.maxChoice == 1 && group.isRepeat == 1) {
                        chooseItem(-1, item, bindingAdapterPosition)
                    }
                } else {
                    if (this@SideDishAdapter.beforeUpdate != null)
                        beforeUpdate.invoke(item) {
                            chooseItem(1, item, bindingAdapterPosition)
                        }
                    else
                        chooseItem(1, item, bindingAdapterPosition)
                }
            }
            binding.tvAdd.setOnClickListener {
                if (this@SideDishAdapter.beforeUpdate != null) {
                    beforeUpdate.invoke(item) {
                        chooseItem(1, item, bindingAdapterPosition)
                    }
                } else {
                    chooseItem(1, item, bindingAdapterPosition)
                }
            }
            binding.tvSub.setOnClickListener {
                chooseItem(-1, item, bindingAdapterPosition)
            }
        }
    }

    internal fun chooseItem(num: Int, item: OrderGoodsModel, position: Int) {
        //数量加减模式
        if (num == 1) {
            // Counts units chosen across the whole group, e.g. three sons at 1, 0 and 2 give 3.
            val numSon = group.sons.map { it.goodsPackage }.sum()
            //如果是单选并且单选已经选中了
            if (group.maxChoice == 1 && numSon == 1) {
                // Single choice with one unit taken swaps the selection: every other chosen son is
                // reset, and the tapped item ends at exactly 1, even if it was already the chosen
                // one.
                for (son in group.sons) {
                    if (son != item && son.goodsPackage != 0) {
                        son.goodsPackage = 0
                        son.goodsQty = BigDecimal.ZERO
                        notifyItemChanged(list.indexOf(son))
                    }
                }
                item.goodsPackage = 1
                item.goodsQty = BigDecimal.ONE
                notifyItemChanged(position)
                block(item)
                return
            } else if (numSon >= group.maxChoice) {
                ToastUtil.warningToast("【${group.tagName}】分组至多可选" + group.maxChoice + "个")
                return
            }
        }
        // Removing the last unit sets both fields straight to zero.
        if (item.goodsPackage == 1 && num == -1) {
            item.goodsPackage = 0
            item.goodsQty = BigDecimal.ZERO
        } else {
            item.goodsPackage += num
            item.goodsQty = item.goodsQty.add(BigDecimal(num))
        }
        notifyItemChanged(position)
        block(item)
    }

    /**
     * Decides whether the add control shows: limit type 3 needs isRepeat 0, type 2 also needs
     * limitNum above 1, and any other type always shows it.
     */
    fun visibleCount(): Boolean {
        return when (group.limitNumType) {
            3 -> {
                group.isRepeat == 0
            }
            2 -> {
                group.isRepeat == 0 && group.limitNum > 1
            }
            else -> true
        }
    }
}
