/*
 * Copies an order's goods into a new list, or returns an empty list when the order or its goods
 * are null.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel

internal val ShopGoodsList = { order: OrderModel? -> order?.goodsList?.map { listOf(it) }?.flatten() ?: arrayListOf<OrderGoodsModel>() }
