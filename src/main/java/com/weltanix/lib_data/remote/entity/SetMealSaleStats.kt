/*
 * Carries set-meal sales totals: received amount, goods count text, goods summaries.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class SetMealSaleStats(

    //实收金额
    val actualReceiptAmount: BigDecimal,

    val saleGoodsNum: String,

    val goodsSummaryList: List<GoodsSummaryList>
)
