/*
 * Turns one summary's businessTypeRate into the text of the last cell in BusinessTypeRow.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.extension.percentage
import com.weltanix.lib_data.remote.entity.BusinessTypeSummaryVo

class BusinessTypeRateColumn(
    private val summary: BusinessTypeSummaryVo
) : Function0<String> {
    override fun invoke(): String {
        // Rounds to two decimals first, then percentage() works on that string.
        return summary.businessTypeRate.format(2).percentage()
    }
}
