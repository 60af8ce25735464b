/*
 * After a successful quantity change, refreshes the give-goods promotion amount for gift lines,
 * then adds the goods to the cart through the view model.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderSubjectModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import java.math.BigDecimal

internal class DealGoodsQtySuccess(
    private val orderGoodsModel: OrderGoodsModel,
    private val viewModel: OrderViewModel,
    private val isAdd: Boolean,
    private val goodsQty: BigDecimal,
    private val addBlock: (OrderGoodsModel) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Only gift lines (isGift == 1) touch the give-goods promotion; other lines go straight to
        // the cart update.
        if (orderGoodsModel.isGift == 1) {
            //满赠， 赠品加减all
            val promotion =
                viewModel.executePromotionData.value?.find { it.promotionCode == SubjectType.GIVEGOODS.subjectCode }
            promotion?.let { giveGoodsPromotion ->
                giveGoodsPromotion.promotionAmount = viewModel.currentOrder
                    .subjectList.firstOrNull { it.paySubjectCode == SubjectType.GIVEGOODS.subjectCode }?.payAmount
                    ?: BigDecimal.ZERO
                // The amount mirrors the order's first GIVEGOODS subject, or zero if there is
                // none. For example, a payAmount of 5 keeps the promotion, while a missing subject
                // gives 0 and removes it.
                if (giveGoodsPromotion.promotionAmount <= BigDecimal.ZERO) {
                    viewModel.executePromotionData.value?.remove(giveGoodsPromotion)
                }
                // The removal edits the list in place, so the same list is set again through the
                // setter to publish the change.
                viewModel.executePromotionData.value =
                    viewModel.executePromotionData.value
            }
        }
        viewModel.skipScanQueryMember.value = false
        viewModel.addShopCar(isAdd, orderGoodsModel, goodsQty, addBlock)

    }

}
