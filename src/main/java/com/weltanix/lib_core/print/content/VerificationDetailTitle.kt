/*
 * Fixed title text for the coupon-verification detail section.
 */
package com.weltanix.lib_core.print.content

/**
 * 券核销明细标题
 */
object VerificationDetailTitle : () -> String {
    override fun invoke(): String = "券核销明细"
}
