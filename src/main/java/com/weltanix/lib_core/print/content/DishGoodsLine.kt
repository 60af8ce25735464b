/*
 * Builds one goods item's name/unit*quantity text, indented four spaces at level 3 and two spaces
 * at any other level.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.PrintGoods

internal class DishGoodsLine(
    val level: Int,
    val goods: PrintGoods
) : () -> String {

    override fun invoke(): String {
        return if (level == 3) {
            "    ${goods.goodsName}/${goods.saleUnit}*${goods.displayQty}"
        } else {
            "  ${goods.goodsName}/${goods.saleUnit}*${goods.displayQty}"
        }
    }
}
