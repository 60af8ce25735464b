/*
 * Supplies the fixed title text for the coupon detail section.
 */
package com.weltanix.lib_core.print.content

object CouponTitle : () -> String {
    override fun invoke() = "券核销明细"
}
