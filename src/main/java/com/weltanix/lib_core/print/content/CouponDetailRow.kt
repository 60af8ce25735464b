package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

/**
 * 券核销明细 — 表头 lambda
 */
object CouponDetailRow : (Row) -> Unit {
    /**
     * Column weights 3/2/2 match the header weights used by ActualReceiptDetailBlock.
     */
    override fun invoke(r: Row) {
        r.column(3) { "名称" }
        r.column(2, 2) { "张数" }
        r.column(2, 2) { "实收金额" }
    }
}
