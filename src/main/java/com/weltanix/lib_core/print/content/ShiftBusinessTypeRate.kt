/*
 * Renders a business type's rate as text by applying format(2) first and then percentage() to that
 * result.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.extension.percentage
import com.weltanix.lib_data.remote.entity.BusinessTypeSummaryVo

class ShiftBusinessTypeRate(private val vo: BusinessTypeSummaryVo)  : () -> String {
    override fun invoke(): String = vo.businessTypeRate.format(2).percentage()
}
