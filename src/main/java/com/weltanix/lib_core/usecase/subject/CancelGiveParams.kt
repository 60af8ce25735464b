/*
 * Carries the order and the goods whose gift discounts are being cancelled.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel

class CancelGiveParams(val order:OrderModel,val goods:List<OrderGoodsModel>)
