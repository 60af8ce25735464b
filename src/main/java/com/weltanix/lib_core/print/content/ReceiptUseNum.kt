/*
 * Yields one receipt's use number as stored, on each call.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.ActualReceipt

class ReceiptUseNum(private val receipt: ActualReceipt) : () -> String {
    override fun invoke() = receipt.useNum
}
