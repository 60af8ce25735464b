package com.weltanix.lib_core.print.content

/**
 * 商品销售汇总标题
 *
 * Heading text only; unlike section titles, it has no brackets.
 */
internal object SalesSummaryTitle: () -> String {
    /**
     * Fixed title text; SalesSummarySection prints it first, in double-height bold.
     */
    override fun invoke(): String = "商品销售汇总"
}
