/*
 * Returns the fixed text for StoredReceiptHeaderRow's right-hand header cell.
 */
package com.weltanix.lib_core.print.content

object StoredAmountHeader : Function0<String> {
    override fun invoke(): String {
        return "储值金额"
    }
}
