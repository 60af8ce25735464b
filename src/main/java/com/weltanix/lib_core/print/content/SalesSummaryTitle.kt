package com.weltanix.lib_core.print.content

/**
 * Heading text only; unlike section titles, it has no brackets.
 */
internal object SalesSummaryTitle: () -> String {
    override fun invoke(): String = "商品销售汇总"
}
