/*
 * Yields one receipt's pay subject name as stored, on each call.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.ActualReceipt

class ReceiptPaySubjectName(private val receipt: ActualReceipt) : () -> String {
    override fun invoke() = receipt.paySubjectName
}
