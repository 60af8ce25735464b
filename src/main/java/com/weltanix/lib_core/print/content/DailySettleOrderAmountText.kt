/*
 * Turns the DailyCateVo order amount into two-decimal text for the amount column, or an empty
 * string when it is null, so the cell prints blank.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.DailyCateVo

/**
 * 金额列：订单金额（2位小数），无金额时为空。
 */
internal class DailySettleOrderAmountText(
    private val dailyCate: DailyCateVo,
) : () -> String {
    override fun invoke(): String = dailyCate.orderAmount?.format(2) ?: ""
}
