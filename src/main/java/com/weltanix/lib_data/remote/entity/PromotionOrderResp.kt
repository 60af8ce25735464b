/*
 * Pairs a shop's id and path with its goods list, empty by default, and its delivery fee.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

data class PromotionOrderResp(
    var orgId: String,  //店铺id
    var orgPath: String, //店铺路经
    var goods: List<PromotionGoodsResp> = emptyList(),
    var distributionPrice: BigDecimal
)
