/*
 * Adds four headings to a given row in order (name, order average, actual receipt amount, share),
 * passing 1 to the name column and 2 with align 2 to the other three.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

object ShiftBusinessTypeHeader : (Row) -> Unit {
    override fun invoke(row: Row) {
        row.apply {
            column(1){
                "名称"
            }
            column(2, align = 2){
                "客单价"
            }
            column(2, align = 2){
                "实收金额"
            }
            column(2, align = 2){
                "占比"
            }
        }
    }
}
