/*
 * Supplies the lambdas that fill rows of the coupon-redemption table. CouponDetailHeaderRow writes
 * the header cells, and CouponDetailRow fills the same columns for one PromotionDetailInfo, so the
 * two must keep matching column arguments.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.tag.Row
import com.weltanix.lib_core.print.tag.column
import com.weltanix.lib_data.remote.entity.PromotionDetailInfo

/**
 * 券核销明细 — 表头 lambda
 */
object CouponDetailHeaderRow : (Row) -> Unit {
    override fun invoke(r: Row) {
        r.column(3) { "名称" }
        r.column(2, 2) { "张数" }
        r.column(2, 2) { "实收金额" }
    }
}

class CouponDetailRow(private val info: PromotionDetailInfo) : (Row) -> Unit {
    override fun invoke(row: Row) {
        with(row) {
            // The name cell invokes its content lambda here, while the count and amount lambdas
            // are handed to column uncalled.
            column(3) { CouponPromotionName(info)() }

            column(2, 2, CouponPromotionCount(info))
            column(2, 2, CouponPromotionAmount(info))
        }
    }
}
