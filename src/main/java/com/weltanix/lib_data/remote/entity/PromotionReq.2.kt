package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.extension.orDefault
import java.math.BigDecimal

/**
 * When the card's balanceNotEnoughType is 1 and the order total exceeds totalBalance, discount is
 * 0 and discountValue 100; otherwise customerRate is sent, defaulting to 100.
 */
fun MemberCardInfo.transformProMotionReq(orderTotalAmount: BigDecimal): PromotionCardInfo {
    return PromotionCardInfo(
        balanceNotEnoughType = 1,//会员余额不足不使用
        customerId = customerId,
        cardNo = cardId,
        cardSchemeId = cardSchemeId,
        cardLevelId = cardLevelId,//卡等级
        discount = if (balanceNotEnoughType == 1 && orderTotalAmount > totalBalance) 0 else isVipPrice,

        discountValue = if (balanceNotEnoughType == 1 && orderTotalAmount > totalBalance) BigDecimal(
            100
        ) else customerRate.orDefault(BigDecimal(100)),
        total = totalBalance,
        vipBenefitList = benefits,
        vipCalrRule = vipCalrRule,
        variableConditionGroups = params
    )
}
