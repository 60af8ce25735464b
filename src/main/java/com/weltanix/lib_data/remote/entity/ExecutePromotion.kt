package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

/**
 * promotionAmount and ruleEngineId have no defaults, so every construction must pass them.
 * Generated equals compares the BigDecimal fields with BigDecimal.equals, which also compares
 * scale: 1.0 and 1.00 make two instances unequal.
 */
data class ExecutePromotion(
    var promotionId: String = "", // 优惠促销唯一标识
    var promotionName: String = "", // 优惠促销名称
    var promotionCode: String = "", // 促销代码
    var promotionType: Int = 0, // 促销类型
    var promotionAmount: BigDecimal, // 优惠总面额， 优惠总面额=优惠促销组内取最小的值相加（当存在同时使用促销时，优惠促销组内取参与组合的各个促销下的ruleValue）
    var ruleEngineId: String, // 规则引擎规则Id
    var payID: Long = 0, // 支持多商家合单支付时需传入。（一个订单使用一张券，付款时同时支付）
    var goods: List<ExecutePromotionGood> = listOf(),//已参与促销商品
    var coupons: List<ExecutePromotionCoupon>? = listOf(),
    var gives: List<ExecutePromotionGive> = listOf(),//赠品信息
    var giveType: Int = 1,//赠品类型:1无需领取 2报名个人 3报名支付 4跟团券领取
    var giveCount: BigDecimal = BigDecimal.ZERO,//赠品总数量
    var hasGiveCount: BigDecimal = BigDecimal.ZERO,//已领取赠品总数
    var interactionType: Int = 0,//互斥类型（0叠加1互斥）
    var useCouponCount: Int = 0,//使用卡券数量
    var ruleCondition: BigDecimal = BigDecimal.ZERO,//达到规则条件的数值(比如满减的满200的值为200:这个字段表示满减条件指定的值)
    var realValue: BigDecimal = BigDecimal.ZERO,//最大可用价格(比如满减优惠 总支付可以用的优惠额度)
    var ruleValue: BigDecimal = BigDecimal.ZERO,//规则中优惠价值
    var maxPromotion: BigDecimal = BigDecimal.ZERO,//最大优惠金额 = maxValue + maxGiveCardValue + maxCouponCardValue
    var chooseFlag: Int = 0,//1 用户手动选择的 0 系统自动使用（自动选择的，要参与自动计算降价商品将该字段置为1）
    var extra: PromotionExtra? = null,
    var isJoinReceived: Int = 0, //优惠券是否已参与
    var couponActualReceiptAmount: BigDecimal = BigDecimal.ZERO, //优惠券的优惠实额
    var isEditor: Boolean = true // false once a payment has used the promotion
) {
    /**
     * True only for promotionType 2001 through 2004; the default 0 and every other type give
     * false.
     */
    fun isMemberCoupon(): Boolean {
        return promotionType == 2001||promotionType == 2002||promotionType == 2003||promotionType == 2004
    }
}
