/*
 * Holds one goods category's total amount and its rate; the category may be null.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class CategorySummary(
    val goodsCategory: String?,
    val totalGoodsAmount: BigDecimal,
    val totalGoodsAmountRate: BigDecimal
)
