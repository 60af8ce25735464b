package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.BusinessTypeSummaryVo

class ActualReceiptColumn(
    private val summary: BusinessTypeSummaryVo
) : Function0<String> {
    override fun invoke(): String {
        // Uses format(2), as OrderAverageColumn does, so both amount cells read alike.
        // Two decimal places, matching the other numeric columns in this row.
        return summary.actualReceiptAmount.format(2)
    }
}
