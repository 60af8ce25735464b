package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

/**
 * 商品分类销售汇总的实体
 */
data class GoodsPosCateSaleSummaryVo(
    val goodsName: String,
    val specs: String,
    val saleGoodsNum: String,
    val orderAmount: BigDecimal
)
