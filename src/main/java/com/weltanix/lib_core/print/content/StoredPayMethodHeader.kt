/*
 * Returns the fixed text for StoredReceiptHeaderRow's first header cell.
 */
package com.weltanix.lib_core.print.content

object StoredPayMethodHeader : Function0<String> {
    override fun invoke(): String {
        return "支付方式"
    }
}
