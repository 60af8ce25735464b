/*
 * Gives the count of top-level goods lines as text, or "0" when there are none.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.order.OrderModel

object OrderGoodListCountSelector : (OrderModel?) -> String {
    override fun invoke(order: OrderModel?): String = "${order?.goodsList?.size ?: 0}"

}
