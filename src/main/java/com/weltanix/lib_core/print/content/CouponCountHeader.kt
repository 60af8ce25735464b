/*
 * Supplies a fixed header text for the coupon count column.
 */
package com.weltanix.lib_core.print.content

object CouponCountHeader : () -> String {
    override fun invoke() = "张数"
}
