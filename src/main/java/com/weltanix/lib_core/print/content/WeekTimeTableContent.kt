/*
 * A function over Div that prints one stretched line per kept period, with a value chosen by
 * tradeKind.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.extension.orDefault
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_data.remote.entity.BusinessTime

/**
 * 交易时段：店铺设定的每个时段一行。tradeKind 1 印实收金额，2 印单数，其余印客流。
 * 店铺没有设定时段时，印出 data 的全部时段。
 */
internal class WeekTimeTableContent(
    private val tradeKind: Int,
    private val data: List<BusinessTime>?,
    private val shopTimePeriod: Set<String>,
) : (Div) -> Unit {
    override fun invoke(div: Div) {
        // With a non-empty shopTimePeriod, periods whose timeName is null are dropped, since the
        // set holds only non-null names; with an empty set they are kept and print a label of a
        // single space.
        data.orEmpty().filter { shopTimePeriod.isEmpty() || it.timeName in shopTimePeriod }.forEach { period ->
            div.p(" ${period.timeName.orEmpty()}", prolong()) {
                when (tradeKind) {
                    // e.g. tradeKind 1 with an amount of 12.5 prints "￥" followed by 12.5
                    // formatted by format(2).
                    1 -> "￥" + period.actualReceiptAmount.orDefault().format(2)
                    // saleOrderNum is text; null prints as just "笔", and "12" prints "12笔".
                    2 -> period.saleOrderNum.orEmpty() + "笔"
                    else -> period.customerNum.orEmpty() + "人"
                }
            }
        }
    }
}
