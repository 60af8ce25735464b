/*
 * Supplies a goods item's pay amount, formatted by the format extension to two places, as a
 * string-producing function.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.print.PrintGoods

internal class DishGoodsAmount(
    val goods: PrintGoods
) : () -> String {

    override fun invoke(): String {
        return goods.goodsPayAmount.format(2)
    }
}
