/*
 * Renders a GoodsSaleSum's actual receipt amount as cell text by calling format(2) on it.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.GoodsSaleSum

internal class ActualAmountCell(
    private val sum: GoodsSaleSum,
) : () -> String {
    override fun invoke(): String = sum.actualReceiptAmount.format(2)
}
