/*
 * Supplies the fixed goods-sales summary heading used in the shift report.
 */
package com.weltanix.lib_core.print.content

/** 交班表 - 商品销售汇总标题。 */
internal object ShiftGoodsSalesTitleText : () -> String {
    override fun invoke(): String = "商品销售汇总"
}
