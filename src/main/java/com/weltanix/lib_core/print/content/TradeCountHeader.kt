/*
 * Fixed heading text for the trade-count column of the receipt table.
 */
package com.weltanix.lib_core.print.content

/**
 * 交易笔数表头
 */
object TradeCountHeader : () -> String {
    override fun invoke(): String = "交易笔数"
}
