package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.BusinessTypeSummaryVo

class ActualReceiptColumn(private val summary: BusinessTypeSummaryVo) : () -> String {
    override fun invoke(): String {
        // Uses format(2), as OrderAverageColumn does, so both amount cells read alike.
        return summary.actualReceiptAmount.format(2)
    }

}
