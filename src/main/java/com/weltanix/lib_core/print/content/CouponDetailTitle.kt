package com.weltanix.lib_core.print.content

/**
 * 券核销明细 — 标题 lambda
 */
object CouponDetailTitle : () -> String {
    /**
     * Stateless singleton used as a title function; it always returns the same text.
     */
    override fun invoke(): String = "券核销明细"
}
