/*
 * Supplies a receipt's paySubjectName unchanged as the table's first cell.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.ActualReceipt

class PaySubjectCell(
    private val receipt: ActualReceipt,
) : () -> String {
    override fun invoke(): String = receipt.paySubjectName
}
