package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

/**
 *  数据统计 - 类别 - 菜品部分
 */
data class DailyCateVo(
    val saleGoodsNum: String?,
    val orderAmount: BigDecimal?,
    val goodsPosCateSaleSummaryVos: List<GoodsPosCateSaleSummaryVos>?,
)
