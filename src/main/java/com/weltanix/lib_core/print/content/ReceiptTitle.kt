/*
 * Supplies the fixed title text used by the receipt detail block.
 */
package com.weltanix.lib_core.print.content

object ReceiptTitle : () -> String {
    override fun invoke() = "实收明细"
}
