/*
 * Holds one offline category's order amount and goods count (a String), plus a nullable list of
 * GoodsPosCateSaleSummaryVo entries.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class GoodsPosCateSaleSummaryVos(
    val offlineCategoryName: String,
    val saleGoodsNum: String,
    val orderAmount: BigDecimal,
    val goodsPosCateSaleSummaryVos: List<GoodsPosCateSaleSummaryVo>?
)
