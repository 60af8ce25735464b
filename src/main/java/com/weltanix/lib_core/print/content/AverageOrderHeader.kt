/*
 * Returns the fixed Chinese header text for average spend per customer.
 */
package com.weltanix.lib_core.print.content

object AverageOrderHeader : () -> String {
    override fun invoke(): String {
        return "客单价"
    }
}
