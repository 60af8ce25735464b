/*
 * Carries the order, a goods line and a mutable list of ExecutePromotion entries.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion

class DeleteGoodCouponParams(val orderModel: OrderModel,val orderGoodsModel: OrderGoodsModel,val executePromotions:MutableList<ExecutePromotion>) {
}
