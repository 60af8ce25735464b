/*
 * Writes the category ranking header into a row, passing the same column arguments as GoodsRankRow
 * so each heading sits over its matching cell.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

object CategoryRankHeaderRow : (Row) -> Unit {
    override fun invoke(row: Row) {
        row.column(3) { "名称" }
        row.column(2, 2) { "销量" }
        row.column(2, 2) { "实收金额" }
    }
}
