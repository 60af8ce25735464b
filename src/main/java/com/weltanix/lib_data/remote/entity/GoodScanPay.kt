/*
 * One scanned goods line for payment, holding ID, name, quantity and a BigDecimal price.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class GoodScanPay(

    val goodsId: String,
    val goodsName: String,
    val quantity: Int,
    val price: BigDecimal
)
