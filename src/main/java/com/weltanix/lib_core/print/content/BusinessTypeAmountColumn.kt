/*
 * Returns a fixed Chinese label string as a no-argument function.
 */
package com.weltanix.lib_core.print.content

object BusinessTypeAmountColumn : () -> String{
    override fun invoke(): String {
        return "实收金额"
    }
}
