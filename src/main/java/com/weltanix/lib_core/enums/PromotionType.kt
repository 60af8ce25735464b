/*
 * Gives constants to some promotion rule codes, while the companion separately checks whether an
 * integer is a promotion activity code. The two sets differ: 1001 is in the list but has no
 * constant.
 */
package com.weltanix.lib_core.enums

import com.weltanix.lib_base.util.HasValue

/**
 *  促销规则类型枚举
 */
enum class PromotionType(override val value: Int) : HasValue<Int> {

    TYPE_PROMOTION_PAY(101), // 支付有礼


    TYPE_PROMOTION_COUPON_DISCOUNT(2001),// 优惠券, 打折

    TYPE_PROMOTION_COUPON_CASH(2002), // 优惠券 减钱

    TYPE_PROMOTION_COUPON_SPECIAL(2003), // 优惠券 特价

    TYPE_PROMOTION_COUPON_CONVERT(2004), // 优惠券 加价换购

    TYPE_PROMOTION_GIVE(1006), // 满赠

    TYPE_PROMOTION_ADD_PRICE(1008), // 加价换购

    TYPE_PROMOTION_PREFERENTIAL_PAY(1010); // 优惠买单



    companion object {

        private val promotionActivityList = mutableListOf(
            1001, 1002, 1003, 1004,  1005, 1006,
            1007, 1008, 1010,
            2001, 2002, 2003, 2004, 2005, 2006,
            3001, 3002,
            4001, 4002)

        /**
         * Searches the list linearly, so 1006 returns true and 101, the code of
         * TYPE_PROMOTION_PAY, returns false.
         */
        fun hasPromotionActivity(value: Int): Boolean {
            return promotionActivityList.contains(value)
        }

    }
}
