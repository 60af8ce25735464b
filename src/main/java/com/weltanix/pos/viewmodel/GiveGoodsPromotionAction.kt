/*
 * Applies a GIVEGOODS promotion result to OrderViewModel. If one is already listed, its amount is
 * updated in place and package goods are refreshed. Otherwise the promotion is added and the order
 * is recalculated. Either way, block runs at the end.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion

class GiveGoodsPromotionAction(
    private val viewModel: OrderViewModel, private val goods: OrderGoodsModel, private val block: () -> Unit
) : (ExecutePromotion) -> Unit {
    override fun invoke(promotion: ExecutePromotion) {
        viewModel.executePromotionData.value?.find { p ->
            p.promotionCode == SubjectType.GIVEGOODS.subjectCode
        }?.let { p ->
            p.promotionAmount = promotion.promotionAmount
            // Writes the list back after changing one element in place, so the change passes
            // through the value setter.
            viewModel.executePromotionData.value = viewModel.executePromotionData.value
            viewModel.updateSelectGoods(null)
            viewModel.updatePackageGoods()
        } ?: kotlin.run {
            viewModel.addPromotion(listOf(promotion), targetGoods = null)
            viewModel.updateSelectGoods(goods)
            viewModel.updateOrder()
        }
        block.invoke()
    }

}
