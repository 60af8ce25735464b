/*
 * Gives order states integer codes and a companion built from a code-to-constant map.
 */
package com.weltanix.lib_core.enums

import com.weltanix.lib_base.util.EnumConverter
import com.weltanix.lib_base.util.HasValue

/**
 * 订单状态
 */
enum class OrderStatus(override val value: Int) : HasValue<Int> {
    /**
     * 待结算
     */
    UNSETTLED(100),

    ONACCOUNT(101),

    /**
     * 已结算
     */
    SETTLED(105);

    /**
     * The map's keys are 100, 101 and 105.
     */
    companion object : EnumConverter<Int, OrderStatus>(
        values().associateBy { it.value }
    )
}
