/*
 * Bundles an order, a goods line, a quantity and a reason into one parameter object.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel

class GiveParams(
    val order: OrderModel,
    val goods: OrderGoodsModel,
    val qty: Int,
    val reason: String
)
