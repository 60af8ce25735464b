/*
 * Returns a fixed Chinese label string as a no-argument function.
 */
package com.weltanix.lib_core.print.content

object BusinessTypeUnitPriceColumn : () -> String{
    override fun invoke(): String {
        return "客单价"
    }
}
