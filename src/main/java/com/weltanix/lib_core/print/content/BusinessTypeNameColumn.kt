package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.BusinessTypeSummaryVo


/**
 * Always returns the same text, so one shared object is enough.
 */
object BusinessTypeLabel : () -> String {
    override fun invoke(): String {
        return "名称"
    }
}

/**
 * Prints businessTypeName exactly as given, with no fallback or trimming.
 *
 * Prints the business type name as is, with no trimming or truncation here.
 */
class BusinessTypeNameColumn(
    private val summary: BusinessTypeSummaryVo
) : Function0<String> {
    override fun invoke(): String {
        return summary.businessTypeName
    }
}
