/*
 * Flattens an order's goods into one display list: each top-level item, then each of its assembly
 * items followed by that assembly's side dishes, then the item's own side dishes. A null order or
 * a null goods list yields an empty list.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel

object GoodsListMapper : (OrderModel?) -> List<OrderGoodsModel> {

    override fun invoke(order: OrderModel?): List<OrderGoodsModel> {
        // For example, item A with assembly B (side dish c) and side dish d maps to [A, B, c, d];
        // every item's group is then flattened in order.
        return order?.goodsList?.map {
            val goods = mutableListOf<OrderGoodsModel>()
            goods.add(it)
            if (it.goodsAssemblyList.isNotEmpty()) {
                it.goodsAssemblyList.forEach { assembly ->
                    goods.add(assembly)
                    if (assembly.sideDishSelectList.isNotEmpty()) {
                        goods.addAll(assembly.sideDishSelectList)
                    }
                }
            }
            if (it.sideDishSelectList.isNotEmpty()) {
                goods.addAll(it.sideDishSelectList)
            }
            return@map goods
        }?.flatten() ?: mutableListOf()
    }

}
