package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.BusinessTypeSummaryVo

/**
 * Prints businessTypeName exactly as given, with no fallback or trimming.
 */
class BusinessTypeNameColumn(private val summary: BusinessTypeSummaryVo) : () -> String {
    override fun invoke(): String {
        return summary.businessTypeName
    }
}
