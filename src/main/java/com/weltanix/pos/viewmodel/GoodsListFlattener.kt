/*
 * Turns an order's nested goods into one flat list and keeps their order.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel

object GoodsListFlattener : (OrderModel?) -> List<OrderGoodsModel> {
    override fun invoke(order: OrderModel?): List<OrderGoodsModel> = order?.goodsList?.map {
        // For each item, the list holds the item, then each assembly part followed by that part's
        // side dishes, then the item's own side dishes. For example, item A with part P (side S1)
        // and side S2 gives A, P, S1, S2.
        mutableListOf<OrderGoodsModel>().apply {
            add(it)
            if (it.goodsAssemblyList.isNotEmpty()) it.goodsAssemblyList.forEach {
                add(it)
                if (it.sideDishSelectList.isNotEmpty()) addAll(it.sideDishSelectList)
            }
            if (it.sideDishSelectList.isNotEmpty()) addAll(it.sideDishSelectList)
        }
    }?.flatten() ?: mutableListOf()

}
