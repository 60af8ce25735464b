package com.weltanix.lib_core.print.content

/**
 * Label for the cash subject's sale amount, shown beside saleAmt.
 */
internal object SaleAmtLabel : () -> String {
    override fun invoke(): String = "销售金额"
}
