/*
 * Shows the goods of one combination group as rows and changes each row's goodsQty in place on the
 * shared OrderGoodsModel objects. Every change refreshes the affected rows and is then passed to
 * block with a type code: 1 after a quantity is raised or reset during a single-choice swap, 2
 * after a quantity is lowered or cleared, 3 from the practice icon or from a row tap when comType
 * is 1. updateData must run before any row is bound, because binding reads
 * goodsCombinationGroupModel. Rows whose stockShow() is 2 ignore every tap.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.invisible
import com.weltanix.lib_base.extension.singleClick
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_core.model.goods.GoodsCombinationGroupModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.pos.databinding.ItemAddCombinationGoodsRecyclerBinding
import com.weltanix.pos.util.ToastUtil
import java.math.BigDecimal

/**
 * block receives a type code (1, 2 or 3) and the model that was changed or tapped.
 */
class ChooseCombinationAdapter(val block: (type: Int, orderGoodsModel: OrderGoodsModel) -> Unit) :
    RecyclerView.Adapter<ChooseCombinationAdapter.ChooseCombinationViewHolder>() {
    /**
     * The models are mutated directly rather than copied, so the caller's objects carry the new
     * quantities.
     */
    private var list: List<OrderGoodsModel> = listOf()

    /**
     * Because this is lateinit, reading it before updateData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goodsCombinationGroupModel: GoodsCombinationGroupModel
    fun updateData(
        list: List<OrderGoodsModel>,
        goodsCombinationGroupModel: GoodsCombinationGroupModel
    ) {
        this.list = list
        this.goodsCombinationGroupModel = goodsCombinationGroupModel
        // A full rebind is needed because the group settings change what every row shows.
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseCombinationViewHolder {
        return ChooseCombinationViewHolder(
            ItemAddCombinationGoodsRecyclerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ChooseCombinationViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class ChooseCombinationViewHolder(private val binding: ItemAddCombinationGoodsRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(detailModel: OrderGoodsModel) {
            // When comType is 1, a row tap only reports code 3 and leaves the quantity unchanged;
            // any other comType goes through chooseOrderGoods.
            binding.root.singleClick {
                if (2 == detailModel.stockShow()){
                    return@singleClick
                }
                if (goodsCombinationGroupModel.comType != 1) {
                    chooseOrderGoods(
                        detailModel,
                        bindingAdapterPosition
                    )
                } else {
                    block.invoke(3, detailModel)
                }
            }
            binding.ivPractice.singleClick {
                if (2 == detailModel.stockShow()){
                    return@singleClick
                }
                // A zero quantity is raised to 1 before code 3 is sent, so a quantity of 0 becomes
                // 1, while a quantity of 2 stays 2.
                if (detailModel.goodsQty == BigDecimal.ZERO) {
                    detailModel.goodsQty = detailModel.goodsQty.add(BigDecimal.ONE)
                    notifyItemChanged(bindingAdapterPosition)
                }
                block.invoke(3, detailModel)
            }
            binding.visibleCount = visibleCount()
            binding.item = detailModel
            // The shown count is the quantity scaled by convertRatio; for example, goodsQty 2 with
            // convertRatio 3 shows 6.
            binding.goodCount = detailModel.goodsQty.multiply(detailModel.convertRatio)
            binding.tvAdd.singleClick {
                if (2 == detailModel.stockShow()){
                    return@singleClick
                }
                chooseCount(detailModel, bindingAdapterPosition, BigDecimal.ONE)
            }
            binding.tvSub.singleClick {
                if (2 == detailModel.stockShow()){
                    return@singleClick
                }
                chooseCount(detailModel, bindingAdapterPosition, BigDecimal(-1))
            }

            // When stockShow() is 2, the sold-out group is shown; when it is 0, no stock label is
            // shown; any other value shows exactly one of the two stock labels, chosen by
            // needPracticeOrFeed.
            if (2 == detailModel.stockShow()) {
                binding.tvGoodsStock.invisible()
                binding.tvGoodsStock1.invisible()
                binding.groupSoldOut.visible()
            } else if (detailModel.stockShow() == 0) {
                binding.groupSoldOut.invisible()
                binding.tvGoodsStock.invisible()
                binding.tvGoodsStock1.invisible()
            } else {
                binding.groupSoldOut.invisible()
                if (detailModel.needPracticeOrFeed) {
                    binding.tvGoodsStock.visible()
                    binding.tvGoodsStock1.invisible()
                } else {
                    binding.tvGoodsStock.invisible()
                    binding.tvGoodsStock1.visible()
                }
            }
        }

    }

    /**
     * The quantity controls are always shown for comType 3, are shown for comType 2 only when
     * isRepeat is 0, and are hidden for every other type.
     */
    fun visibleCount(): Boolean {
        return when (goodsCombinationGroupModel.comType) {
            2 -> {
                goodsCombinationGroupModel.isRepeat == 0
            }
            3 -> {
                true
            }
            else -> {
                false
            }
        }
    }

    internal fun chooseCount(
        orderGoodsModel: OrderGoodsModel,
        bindingAdapterPosition: Int,
        count: BigDecimal
    ) {
        // Decrements are clamped at zero, yet they still refresh the row and report code 2; a
        // quantity that is already 0 stays 0 and is reported anyway.
        if (count < BigDecimal.ZERO) {
            orderGoodsModel.goodsQty = orderGoodsModel.goodsQty.subtract(BigDecimal.ONE)
            if (orderGoodsModel.goodsQty < BigDecimal.ZERO) {
                orderGoodsModel.goodsQty = BigDecimal.ZERO
            }
            notifyItemChanged(bindingAdapterPosition)
            block.invoke(2, orderGoodsModel)
            return
        }
        // comType 3 adds one with no limit check at all.
        if (goodsCombinationGroupModel.comType == 3) {
            orderGoodsModel.goodsQty = orderGoodsModel.goodsQty.add(BigDecimal.ONE)
            notifyItemChanged(bindingAdapterPosition)
            block.invoke(1, orderGoodsModel)
            return
        }
        // In single-choice mode, every other item is set to zero and reported with code 1, even if
        // it was already zero. This item is then set to 1 only if it was zero, so pressing add on
        // an item that is already selected leaves it at its current quantity.
        if (goodsCombinationGroupModel.reachSingleChoiceLimit()) {
            list.forEach {
                if (it != orderGoodsModel) {
                    it.goodsQty = BigDecimal.ZERO
                    notifyItemChanged(list.indexOf(it))
                    block.invoke(1, it)
                }
            }
            if (orderGoodsModel.goodsQty == BigDecimal.ZERO) {
                orderGoodsModel.goodsQty = BigDecimal.ONE
                notifyItemChanged(bindingAdapterPosition)
                block.invoke(1, orderGoodsModel)
            }
            return
        }
        // When hasRule() is true, a warning toast naming the group and its maxChoice appears and
        // nothing changes.
        if (goodsCombinationGroupModel.hasRule()) {
            ToastUtil.warningToast("【${goodsCombinationGroupModel.combinationName}】至多选${goodsCombinationGroupModel.maxChoice}份")
            return
        }
        orderGoodsModel.goodsQty = orderGoodsModel.goodsQty.add(BigDecimal.ONE)
        notifyItemChanged(bindingAdapterPosition)
        block.invoke(1, orderGoodsModel)
    }

    /**
     * For comType 2 with isRepeat 1, tapping an item that is already selected clears it and
     * reports code 2, which makes the row act as a toggle. Any other tap follows the same limit
     * checks as an increment in chooseCount. Unlike chooseCount, comType 3 gets no unlimited add
     * here.
     */
    internal fun chooseOrderGoods(orderGoodsModel: OrderGoodsModel, bindingAdapterPosition: Int) {
        if (goodsCombinationGroupModel.comType == 2) {
            if (goodsCombinationGroupModel.isRepeat == 1) {
                if (orderGoodsModel.goodsQty > BigDecimal.ZERO) {
                    orderGoodsModel.goodsQty = BigDecimal.ZERO
                    notifyItemChanged(bindingAdapterPosition)
                    block.invoke(2, orderGoodsModel)
                    return
                }
            }
        }
        // This swap is the same one chooseCount performs: clear the others, then select this item
        // with a quantity of 1.
        if (goodsCombinationGroupModel.reachSingleChoiceLimit()) {
            list.forEach {
                if (it != orderGoodsModel) {
                    it.goodsQty = BigDecimal.ZERO
                    notifyItemChanged(list.indexOf(it))
                    block.invoke(1, it)
                }
            }
            if (orderGoodsModel.goodsQty == BigDecimal.ZERO) {
                orderGoodsModel.goodsQty = BigDecimal.ONE
                notifyItemChanged(bindingAdapterPosition)
                block.invoke(1, orderGoodsModel)
            }
            return
        }
        if (goodsCombinationGroupModel.hasRule()) {
            ToastUtil.warningToast("【${goodsCombinationGroupModel.combinationName}】至多选${goodsCombinationGroupModel.maxChoice}份")
            return
        }
        // Reached only when no limit applies; it adds one and reports code 1.
        orderGoodsModel.goodsQty = orderGoodsModel.goodsQty.add(BigDecimal.ONE)
        notifyItemChanged(bindingAdapterPosition)
        block.invoke(1, orderGoodsModel)
    }

}
