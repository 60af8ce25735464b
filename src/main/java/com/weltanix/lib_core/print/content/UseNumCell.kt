/*
 * Supplies a receipt's useNum string unchanged as the table's middle cell.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.ActualReceipt

class UseNumCell(
    private val receipt: ActualReceipt,
) : () -> String {
    override fun invoke(): String = receipt.useNum
}
