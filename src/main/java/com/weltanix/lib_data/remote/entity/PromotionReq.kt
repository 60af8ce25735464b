package com.weltanix.lib_data.remote.entity

/**
 * cardInfo is nullable but has no default, so callers must pass null explicitly.
 */
data class PromotionReq(
    var groupId: String,
    var executeSource: Int = 2,
    var executeType: Int,
    var cardInfo: PromotionCardInfo?,
    var order: PromotionOrder,
    var executeHistorys: List<ExecutePromotion> = emptyList(),
    var certificateCoupon: CouponCheckReq? = null, // 外卖凭证券
)
