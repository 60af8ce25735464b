package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.BusinessTypeSummaryVo

/**
 * Prints the business type name as is, with no trimming or truncation here.
 */
class BusinessTypeNameColumn(
    private val summary: BusinessTypeSummaryVo
) : Function0<String> {
    override fun invoke(): String {
        return summary.businessTypeName
    }
}
