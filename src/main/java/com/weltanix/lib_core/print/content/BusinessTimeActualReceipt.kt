/*
 * Formats one period's actual receipt amount to two decimal places for the last table cell.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.extension.orDefault
import com.weltanix.lib_data.remote.entity.BusinessTime

internal class BusinessTimeActualReceipt(private val business: BusinessTime): () -> String {
    /**
     * A null amount skips format and uses orDefault's fallback.
     */
    override fun invoke(): String = business.actualReceiptAmount?.format(2).orDefault()
}
