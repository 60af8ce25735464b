package com.weltanix.lib_core.model.goods

import java.math.BigDecimal

/**
 * @description: 商品组合详细对象
 */
data class GoodsCombinationModel(
    var combinationId: String,
    var skuId: String,
    var subSkuId: String,
    var convertRatio: BigDecimal,
    var sonPrice: BigDecimal,
    var plusSalePrice: BigDecimal,
    var remark: String,
    var sortIndex: Int,
    var subGoodsName: String,
    var subSaleUnit: String,
)
