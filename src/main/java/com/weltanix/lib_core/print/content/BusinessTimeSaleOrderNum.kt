/*
 * Gives one period's sale order count for the third cell, or empty text when null.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.BusinessTime

internal class BusinessTimeSaleOrderNum(private val business: BusinessTime): () -> String {
    override fun invoke(): String = business.saleOrderNum.orEmpty()
}
