/*
 * Supplies a fixed header text for the coupon name column.
 */
package com.weltanix.lib_core.print.content

object CouponNameHeader : () -> String {
    override fun invoke() = "名称"
}
