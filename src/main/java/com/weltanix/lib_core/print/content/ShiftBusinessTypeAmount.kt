/*
 * Supplies a business type's actual receipt amount as printable text, passed through format(2).
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.BusinessTypeSummaryVo

class ShiftBusinessTypeAmount(private val vo: BusinessTypeSummaryVo)  : () -> String {
    override fun invoke(): String = vo.actualReceiptAmount.format(2)
}
