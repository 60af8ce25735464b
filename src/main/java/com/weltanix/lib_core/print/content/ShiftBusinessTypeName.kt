/*
 * Returns a business type's name unchanged, as the text for its name column.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.BusinessTypeSummaryVo

class ShiftBusinessTypeName(private val vo: BusinessTypeSummaryVo)  : () -> String {
    override fun invoke(): String = vo.businessTypeName
}
