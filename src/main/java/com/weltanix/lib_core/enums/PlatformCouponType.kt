/*
 * Maps platform coupon codes to constants, and the companion EnumConverter is built from a map
 * keyed by each constant's value string.
 */
package com.weltanix.lib_core.enums

import com.weltanix.lib_base.util.EnumConverter
import com.weltanix.lib_base.util.HasValue

/**
 *  平台券枚举类型
 */
enum class PlatformCouponType(override val value: String) : HasValue<String> {

    TYPE_MEITUAN_COUPON("MEITUAN_TG"),  //  美团券

    TYPE_KS_COUPON("KS"),                // 快手券

    TYPE_DOUYIN_COUPON("DOUYIN");        //  抖音券

    companion object :
        EnumConverter<String, PlatformCouponType>(values().associateBy(PlatformCouponType::value))

}
