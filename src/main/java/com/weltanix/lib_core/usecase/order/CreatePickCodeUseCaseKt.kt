/*
 * Sets order.pickupCode to an optional prefix, enabled by a switch, plus a code. For setting "0"
 * or "1" the code is the last three or four characters of deliveryNumber. Any other setting,
 * including null, uses tableBrand.
 */
package com.weltanix.lib_core.usecase.order

import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.model.order.OrderModel

//创建流水号
fun createSerialNo(server: CoreServer, order: OrderModel) {
    val prefixSwitch = server.checkBusinessParams(OrgBusinessParamsType.PICKUP_NUMBER_PREV_SWITCH)
    var prefix = ""
    if (prefixSwitch) {
        prefix = server.getBusinessParams(OrgBusinessParamsType.DINEIN_PICKUP_NUMBER_PREV) ?: ""
    }
    val pickupCodeType = server.getBusinessParams(OrgBusinessParamsType.DINEIN_PICKUP_NUMBER)
    order.pickupCode = when (pickupCodeType) {
        "0" -> {
            // A number shorter than the cut makes substring throw, and the whole deliveryNumber is
            // used, so "AB" stays "AB".
            val code = runCatching { order.deliveryNumber.substring(order.deliveryNumber.length - 3) }
            "${prefix}${code.getOrNull() ?: order.deliveryNumber}"
        }
        "1" -> {
            val code = runCatching { order.deliveryNumber.substring(order.deliveryNumber.length - 4) }
            "${prefix}${code.getOrNull() ?: order.deliveryNumber}"
        }
        else -> {
            "$prefix${order.tableBrand}"
        }
    }
}
