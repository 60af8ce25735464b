/*
 * Supplies the fixed business receipts heading as a no-argument string function.
 */
package com.weltanix.lib_core.print.content

/**
 * 营业收款
 */
object BusinessReceiptsTitle : () -> String {

    override fun invoke(): String {
        return "营业收款"
    }
}
