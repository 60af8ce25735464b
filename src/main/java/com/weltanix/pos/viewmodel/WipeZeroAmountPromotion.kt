/*
 * Applies a successful wipe-zero promotion to the order view model: stores it, makes the captured
 * order current, appends it to the applied promotions, then reports true.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion

class WipeZeroAmountPromotion(
    private val viewModel: OrderViewModel,
    private val order: OrderModel,
    private val onResult: (Boolean) -> Unit
) : (ExecutePromotion) -> Unit {

    override fun invoke(promotion: ExecutePromotion) {
        viewModel.wipeZeroPromotion.value = promotion
        viewModel.currentOrderData.value = order
        viewModel.executePromotionData.value?.apply { this.add(promotion) }
        // Reassigning the same list is needed because add changes it in place, which observers
        // would not be told about. If the value is null, nothing is added.
        viewModel.executePromotionData.value = viewModel.executePromotionData.value
        onResult(true)
    }

}
