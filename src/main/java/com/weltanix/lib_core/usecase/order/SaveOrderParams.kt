package com.weltanix.lib_core.usecase.order

import com.weltanix.lib_core.model.order.OrderModel

/**
 * 保存订单参数
 * @param order 订单
 */
data class SaveOrderParams(var order: OrderModel, var isRandom: Boolean = false)
