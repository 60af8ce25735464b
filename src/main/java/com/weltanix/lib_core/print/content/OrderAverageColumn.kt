package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.BusinessTypeSummaryVo

class OrderAverageColumn(
    private val summary: BusinessTypeSummaryVo
) : Function0<String> {
    override fun invoke(): String {
        // A null average prints as "0.00" instead of an empty cell.
        // A null average prints as 0.00, so a missing value still fills the column.
        return summary.orderAverage?.format(2) ?: "0.00"
    }
}
