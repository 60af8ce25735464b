/*
 * Pairs an order with the goods ids to strip from it.
 */
package com.weltanix.lib_core.usecase.order

import com.weltanix.lib_core.model.order.OrderModel

class DeleteGoodsParams(val orderModel: OrderModel, val goodsIds: List<String>)
