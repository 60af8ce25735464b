/*
 * Carries one promotion tied to a goods line and a payment subject, with every field, including
 * amount and quantity, kept as a String.
 */
package com.weltanix.lib_data.remote.entity

/**
 * Callers must parse discountAmount and goodsQty before doing arithmetic.
 */
data class GoodsPromotion(
    val detailId: String,
    val discountAmount: String,
    val goodsName: String,
    val goodsQty: String,
    val payId: String,
    val paySubjectCode: String,
    val paySubjectName: String,
    val promotionId: String,
    val promotionName: String,
    val promotionRemark: String,
    val promotionType: String,
    val skuId: String
)
