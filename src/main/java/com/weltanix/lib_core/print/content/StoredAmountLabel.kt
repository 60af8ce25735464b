/*
 * Returns the fixed Chinese label text for stored-value amount, on each call.
 */
package com.weltanix.lib_core.print.content

object StoredAmountLabel : () -> String {
    override fun invoke(): String = "储值金额"
}
