/*
 * Cell text: the summary's actualReceiptAmount run through the format extension with argument 2.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.GoodsSummaryList

class ComboActualAmountCell(
    private val summary: GoodsSummaryList
) : () -> String {
    override fun invoke(): String = summary.actualReceiptAmount.format(2)
}
