/*
 * Formats one receipt's actual amount by passing 2 to the format extension, on each call.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.ActualReceipt

class ReceiptActualAmount(private val receipt: ActualReceipt) : () -> String {
    override fun invoke() = receipt.actualReceiptAmount.format(2)
}
