package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.extension.orDefault
import java.math.BigDecimal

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

/**
 * When the card's balanceNotEnoughType is 1 and the order total exceeds totalBalance, isVipPrice
 * is 0 and customerRate 100; otherwise the card's customerRate is sent, defaulting to 100.
 */
fun MemberCardInfo.transformProMotionReq(orderTotalAmount: BigDecimal): PromotionCardInfo {
    return PromotionCardInfo(
        customerScope = 1,//会员余额不足不使用
        customerId = customerId,
        cardId = cardId,
        cardSchemeId = cardSchemeId,
        cardLevelId = cardLevelId,//卡等级
        isVipPrice = if (balanceNotEnoughType == 1 && orderTotalAmount > totalBalance) 0 else isVipPrice,

        customerRate = if (balanceNotEnoughType == 1 && orderTotalAmount > totalBalance) BigDecimal(
            100
        ) else customerRate.orDefault(BigDecimal(100)),
        totalBalance = totalBalance,
        benefits = benefits,
        vipCalrRule = vipCalrRule,
        params = params
    )
}
