package com.weltanix.lib_core.enums

/**
 * 字典数据 businessType 字段
 */
enum class BusinessDictType(val value: String) {

    /**
     * 整单备注
     */
    ORDER_REMARK("ddbz"),

    /**
     * 赠送原因
     */
    GIVE_REASON("giveReason"),

    /**
     * 单品优惠原因
     */
    GOODS_DISCOUNT_REASON("singleItemDiscountReason"),

    /**
     * 整单优惠原因
     */
    ORDER_DISCOUNT_REASON("wholeOrderDiscountReason"),

    /**
     * 改价原因
     */
    CHANGE_PRICE_REASON("changePriceReason"),
}
