/*
 * Supplies the payment method header text as a no-argument string function.
 */
package com.weltanix.lib_core.print.content

/**
 * 储值明细-支付方式 column
 */
object PayMethodHeaderColumn : () -> String {
    override fun invoke(): String {
        return "支付方式"
    }
}
