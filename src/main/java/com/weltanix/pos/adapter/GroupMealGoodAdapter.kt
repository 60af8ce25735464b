/*
 * Lists the goods of a group meal, each with an icon, a price unit and plus and minus controls.
 * Taps are passed to block together with the goods model and a code, 0 for plus and 1 for minus.
 * The adapter keeps no count of its own: the minus controls show only while the bound model's
 * chooseCount is above zero, so they change only when the list is submitted again.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.pos.R
import com.weltanix.pos.databinding.ItemGroupMealGoodBinding
import java.math.BigDecimal

class GroupMealGoodAdapter(val block: (GoodsModel, Int) -> Unit) :
    ListAdapter<GoodsModel, GroupMealGoodAdapter.ViewHolder>(Callback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding =
            ItemGroupMealGoodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    private class Callback : DiffUtil.ItemCallback<GoodsModel>() {
        override fun areItemsTheSame(oldItem: GoodsModel, newItem: GoodsModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: GoodsModel, newItem: GoodsModel): Boolean {
            // Identity uses the model's equals, while equalsContent decides whether a matched row
            // is redrawn.
            return oldItem.equalsContent(newItem)
        }
    }

    fun submitGroupMealGoodList(list: List<GoodsModel>) {
        submitList(list)
        // Forces every row to rebind once the list is handed over, so chooseCount changes show
        // even when the same list is submitted again.
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemGroupMealGoodBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GoodsModel) {
            binding.apply {
                // The icon depends on the row's position, not on the goods: rows 0, 1 and 2 get
                // fixed images, and any later row reuses the first one.
                val goodsLogoRes = when (bindingAdapterPosition) {
                    0 -> R.mipmap.group_fix_weight
                    1 -> R.mipmap.group_fix_mifan
                    2 -> R.mipmap.group_fix_package
                    else -> R.mipmap.group_fix_weight
                }

                setGoods(item)
                setGoodLogo(goodsLogoRes)

                // Shown after the price, so a saleUnit of kg reads as /kg.
                tvMealGoodUnit.text = "/" + item.saleUnit


                // Example: a chooseCount of 0 hides the minus button, its icon and the separator
                // line, while 0.5 shows all three.
                if (item.chooseCount > BigDecimal.ZERO) {
                    tvGroupMealJian.visible()
                    viewLine.visible()
                    tvGroupMealIconJian.visible()
                } else {
                    tvGroupMealJian.gone()
                    tvGroupMealIconJian.gone()
                    viewLine.gone()
                }

                // Listeners are set again on every bind, so they always carry the model currently
                // bound to this holder.
                runCatching {
                    tvGroupMealJia.setOnClickListener {
                        block.invoke(item, 0)
                    }

                    tvGroupMealJian.setOnClickListener {
                        block.invoke(item, 1)
                    }
                }
            }
        }
    }
}
