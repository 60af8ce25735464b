package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import java.math.BigDecimal

/**
 * The order-discount callback used by [OrderViewModel.setOrderDiscount].
 * Sets the order's lock state and discount type/amount, then either
 * updates the existing ORDERDISCOUNT promotion (by updating its amount
 * or removing it when the amount drops to zero) or adds a new one.
 * Captures the [OrderViewModel] so it can update the executePromotionData
 * LiveData and trigger the follow-up updateOrder call.
 */
internal class OrderViewModelSetOrderDiscount(
    private val orderModel: OrderModel,
    private val discountNum: BigDecimal,
    private val discountType: Int,
    private val viewModel: OrderViewModel
) : (ExecutePromotion) -> Unit {
    override fun invoke(executePromotion: ExecutePromotion) {
        // Any discount other than 100 locks the order. The comparison ignores scale, so
        // 100.00 counts as 100 and does not lock.
        orderModel.orderLock = discountNum.compareTo(BigDecimal("100")) != 0
        orderModel.orderDiscountType = discountType
        orderModel.discountNum = discountNum
        val promotion =
            viewModel.executePromotionData.value?.firstOrNull { it.promotionCode == SubjectType.ORDERDISCOUNT.subjectCode }
        if (promotion != null) {
            val subject =
                viewModel.currentOrder.subjectList.firstOrNull { it.paySubjectCode == SubjectType.ORDERDISCOUNT.subjectCode }
            // The amount comes from the ORDERDISCOUNT pay subject of the current order; with no
            // such subject it becomes zero and the promotion is removed.
            promotion.promotionAmount = subject?.payAmount ?: BigDecimal.ZERO
            if (promotion.promotionAmount <= BigDecimal.ZERO) {
                viewModel.executePromotionData.value?.remove(promotion)
            }
            // Reassigning the same list notifies observers, which the in-place removal alone does
            // not.
            viewModel.executePromotionData.value = viewModel.executePromotionData.value
            viewModel.updateOrder(true)
        } else {
            // With no existing ORDERDISCOUNT promotion, the passed one is added instead.
            viewModel.addPromotion(listOf(executePromotion))
        }
    }
}
