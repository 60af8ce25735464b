/*
 * Shows the gift items of one promotion and lets the user raise or lower each item's giveCount
 * with plus and minus buttons. updateData sets the items and the group cap. Clicks change
 * giveCount on the item objects themselves, so the counts live in the list passed in and are seen
 * by whoever holds it. After each accepted change only the clicked row is redrawn.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_data.remote.entity.ExecutePromotionGive
import com.weltanix.pos.databinding.ItemAddPriceGiftGoodsDetailBinding
import com.weltanix.pos.util.ToastUtil
import java.math.BigDecimal

class AddPriceGiftGoodsDetailAdapter :
    RecyclerView.Adapter<AddPriceGiftGoodsDetailAdapter.AddPriceGiftGoodDetailVieHolder>() {

    private var list = listOf<ExecutePromotionGive>()
    /**
     * Upper bound for the sum of all giveCount values in the group; it stays zero until updateData
     * is called, and while it is zero every add is refused.
     */
    private var maxGiveCount = BigDecimal.ZERO

    fun updateData(list: List<ExecutePromotionGive>, maxGiveCount: BigDecimal) {
        this.list = list
        this.maxGiveCount = maxGiveCount
        notifyDataSetChanged()
    }

    inner class AddPriceGiftGoodDetailVieHolder(private val binding: ItemAddPriceGiftGoodsDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(promotionGive: ExecutePromotionGive) {
            binding.item = promotionGive
            // bindingAdapterPosition is read when the click happens rather than at bind time, so
            // it reflects the row's current position.
            binding.ivAdd.setOnClickListener {
                updateGiveCountData(promotionGive, true, bindingAdapterPosition)
            }
            binding.ivJian.setOnClickListener {
                updateGiveCountData(promotionGive, false, bindingAdapterPosition)
            }
        }
    }

    private fun updateGiveCountData(promotionGive: ExecutePromotionGive, isAdd:Boolean, bindingAdapterPosition: Int) {
        if (isAdd) {
            //当前全部满了，就不能添加了
            if (list.map { it.giveCount }.fold(BigDecimal.ZERO) { acc, item -> acc + item } >= maxGiveCount) {
                ToastUtil.warningToast("该组最大能选${maxGiveCount}")
                return
            }
            // The per-item limit is checked only after the group cap passes; an item with
            // giveCount 2 and limitCount 2 refuses another add.
            if (promotionGive.giveCount >= promotionGive.limitCount) {
                ToastUtil.warningToast("该菜品最大能选${promotionGive.limitCount}")
                return
            }
            promotionGive.giveCount = promotionGive.giveCount + BigDecimal.ONE
            notifyItemChanged(bindingAdapterPosition)
        } else {
            // Counts never go below zero; a minus tap at zero does nothing and shows no message.
            if (promotionGive.giveCount <= BigDecimal.ZERO) {
                return
            }
            promotionGive.giveCount = promotionGive.giveCount - BigDecimal.ONE
            notifyItemChanged(bindingAdapterPosition)
        }

    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddPriceGiftGoodDetailVieHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAddPriceGiftGoodsDetailBinding.inflate(inflater, parent, false)
        return AddPriceGiftGoodDetailVieHolder(binding)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: AddPriceGiftGoodDetailVieHolder, position: Int) {
        holder.bind(list[position])
    }
}
