/*
 * Pairs an exact BigDecimal receipt amount with a goods count held as text.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class GoodsSaleSum(
    val actualReceiptAmount: BigDecimal,
    val saleGoodsNum: String)
