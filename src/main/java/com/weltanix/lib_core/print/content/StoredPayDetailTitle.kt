/*
 * Supplies the stored payment detail heading as a no-argument string function.
 */
package com.weltanix.lib_core.print.content

/**
 * 储值收款明细
 */
object StoredPayDetailTitle : () -> String {
    override fun invoke(): String {
        return "储值收款明细"
    }
}
