/*
 * Renders one goods summary item's actual receipt amount as cell text via format(2);
 * GoodsSummaryRow puts it in its third column.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.GoodsSummaryList

internal class ActualReceiptCell(
    private val item: GoodsSummaryList,
) : () -> String {
    override fun invoke(): String = item.actualReceiptAmount.format(2)
}
