/*
 * Holds one goods entry of a promotion response, with quantities and amounts as BigDecimal and an
 * optional coupon amount and execution history.
 */
package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

/**
 * Every property is a var, so the generated equals and hashCode change when a field is reassigned;
 * jardinieres nests entries of this same type, allowing a tree of any depth.
 */
data class PromotionGoodsResp(
        var goodsId: String,
        var goodsName: String,
        var categoryName: String,
        var categoryId: String,
        var skuId: String,
        var saleUnit: String,
        var buyCount: BigDecimal,   //购买数量
        var salePrice: BigDecimal,//原价
        var vipPrice: BigDecimal,//会员价
        var promotionAmount: BigDecimal,
        var goodsType: Int,
        var joinCount: BigDecimal,
        var promotionNum: BigDecimal,
        var sourceCode: String,
        var categoryPath: String,
        var isWeighting: Int,
        var weightEraseZeroType: Int,
        var promotionId: String?,
        var extInfo: String,
        var couponActualReceiptAmount: BigDecimal?,
        var executeHistorys: List<PromotionGoodExecute>?,
        var jardinieres: List<PromotionGoodsResp>?
)
