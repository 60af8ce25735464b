/*
 * Supplies one receipt's actualReceiptAmount, formatted with argument 2, as a table cell string.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.ActualReceipt

class AmountCell(
    private val receipt: ActualReceipt,
) : () -> String {
    override fun invoke(): String = receipt.actualReceiptAmount.format(2)
}
