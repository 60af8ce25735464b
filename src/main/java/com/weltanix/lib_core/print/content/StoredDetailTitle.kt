/*
 * Returns the fixed Chinese title text for stored-value payment receipt details.
 */
package com.weltanix.lib_core.print.content

object StoredDetailTitle : () -> String {
    override fun invoke(): String = "储值收款明细"
}
