package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.BusinessTypeSummaryVo

class BusinessTypeRateColumn(
    private val summary: BusinessTypeSummaryVo
) : Function0<String> {
    override fun invoke(): String {
        // Rate is formatted to two decimals; no percent sign is added here.
        return summary.businessTypeRate.format(2)
    }
}
