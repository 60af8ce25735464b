/*
 * Adds one row to a print div for each entry in the goods item's tagList, passing the shared font,
 * level and amount flag to every row; a null tagList adds nothing.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.PrintGoods
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.tag.row
import com.weltanix.lib_printer.printer.job.TextFont

internal class DishGoodsTagList(
    val goods: PrintGoods,
    val textFont: TextFont,
    val isPrintAmount: Boolean,
    val level: Int,
) : (Div) -> Unit {

    override fun invoke(div: Div) {
        goods.tagList?.forEach { tag ->
            div.row(textFont, DishGoodsRow(isPrintAmount, level, tag))
        }
    }
}
