/*
 * Pairs a receipt total and a String goods count with a nullable GoodsSummaryList list.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class GoodsSaleStats(
    val actualReceiptAmount: BigDecimal,
    val saleGoodsNum: String,
    val goodsSummaryList: List<GoodsSummaryList>?
)
