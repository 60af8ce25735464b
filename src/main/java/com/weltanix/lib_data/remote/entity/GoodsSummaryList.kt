/*
 * Describes one summary row: goods name, sale unit, a count kept as text and an exact amount.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class GoodsSummaryList(
    val goodsName:String,
    val saleUnit:String,
    val saleGoodsNum:String,
    val actualReceiptAmount:BigDecimal
)
