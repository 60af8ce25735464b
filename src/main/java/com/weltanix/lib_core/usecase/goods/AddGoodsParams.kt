/*
 * Carries the order, the order line and the quantity passed to the goods-adding use case.
 */
package com.weltanix.lib_core.usecase.goods

import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import java.math.BigDecimal

class AddGoodsParams(val order: OrderModel, val goods: OrderGoodsModel, val qty: BigDecimal)
