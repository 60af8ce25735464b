/*
 * Returns the fixed title string for the stored receipt detail block.
 */
package com.weltanix.lib_core.print.content

object StoredReceiptDetailTitle : Function0<String> {
    override fun invoke(): String {
        return "储值收款明细"
    }
}
