/*
 * Supplies a fixed header text for the coupon amount column.
 */
package com.weltanix.lib_core.print.content

object CouponAmountHeader : () -> String {
    override fun invoke() = "实收金额"
}
