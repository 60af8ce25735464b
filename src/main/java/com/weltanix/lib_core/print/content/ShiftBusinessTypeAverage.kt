/*
 * Prints a business type's order average via format(2), falling back to the literal 0.00 when the
 * average is null.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.BusinessTypeSummaryVo

class ShiftBusinessTypeAverage(private val vo: BusinessTypeSummaryVo) : () -> String {
    override fun invoke(): String = vo.orderAverage?.format(2) ?: "0.00"
}
