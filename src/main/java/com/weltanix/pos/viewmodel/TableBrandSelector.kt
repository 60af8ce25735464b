/*
 * Reads the table brand from an order, giving an empty string when the order or its brand is null.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.order.OrderModel

object TableBrandSelector : (OrderModel?) -> String {

    override fun invoke(order: OrderModel?) = order?.tableBrand ?: ""

}
