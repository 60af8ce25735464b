/*
 * Fixed title text for the receipt-detail section, printed by ReceiptDetailSection.
 */
package com.weltanix.lib_core.print.content

/**
 * 实收明细标题
 */
object ReceiptDetailTitle : () -> String {
    override fun invoke(): String = "实收明细"
}
