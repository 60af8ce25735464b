/*
 * Returns the fixed Chinese label text for payment method, on each call.
 */
package com.weltanix.lib_core.print.content

object PaymentMethodLabel : () -> String {
    override fun invoke(): String = "支付方式"
}
