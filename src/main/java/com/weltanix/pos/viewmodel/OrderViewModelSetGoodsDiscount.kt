package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import java.math.BigDecimal

/**
 * The goods-discount callback used by [OrderViewModel.setGoodsDiscount].
 * Sets the goods's discount type and amount, then either updates the existing
 * ORDERGOOD promotion (by updating its amount or removing it when the amount drops
 * to zero) or adds a new one. Captures the [OrderViewModel] so it can update
 * the executePromotionData LiveData and trigger the follow-up updateOrder call.
 */
internal class OrderViewModelSetGoodsDiscount(
    private val goods: OrderGoodsModel,
    private val discountType: Int,
    private val discountNum: BigDecimal,
    private val viewModel: OrderViewModel
) : (ExecutePromotion) -> Unit {
    override fun invoke(executePromotion: ExecutePromotion) {
        // The discount fields are set before either branch, so updateOrder or addPromotion sees
        // the new values.
        goods.goodsDiscountType = discountType
        goods.discountNum = discountNum
        val promotion =
            viewModel.executePromotionData.value?.firstOrNull { it.promotionCode == SubjectType.ORDERGOOD.subjectCode }
        if (promotion != null) {
            val subject =
                viewModel.currentOrder.subjectList.firstOrNull { it.paySubjectCode == SubjectType.ORDERGOOD.subjectCode }
            // The amount comes from the ORDERGOOD pay subject of the current order; with no such
            // subject it becomes zero and the promotion is removed.
            promotion.promotionAmount = subject?.payAmount ?: BigDecimal.ZERO
            if (promotion.promotionAmount <= BigDecimal.ZERO) {
                viewModel.executePromotionData.value?.remove(promotion)
            }
            // Reassigning the same list notifies observers, which the in-place removal alone does
            // not.
            viewModel.executePromotionData.value = viewModel.executePromotionData.value
            viewModel.updateOrder(true)
        } else {
            // With no existing ORDERGOOD promotion, the passed one is added instead.
            viewModel.addPromotion(listOf(executePromotion))
        }
    }
}
