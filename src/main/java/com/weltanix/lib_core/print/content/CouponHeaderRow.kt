/*
 * Fills one row with the three coupon column headers: name, then count, then amount. Reordering
 * the column calls reorders the printed columns.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column

object CouponHeaderRow : (Row) -> Unit {
    override fun invoke(row: Row) {
        with(row) {
            column(3) { CouponNameHeader() }

            column(2, 2, CouponCountHeader)

            column(2, 2, CouponAmountHeader)
        }
    }
}
