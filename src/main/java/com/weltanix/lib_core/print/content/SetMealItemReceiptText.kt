/*
 * Turns one set-meal entry's actual receipt amount into the text of the last column of
 * SetMealItemRow.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.GoodsSummaryList

/**
 * Formatted with (…).format(2), matching SetMealSaleStatsReceiptText.
 */
internal class SetMealItemReceiptText(private val list: GoodsSummaryList) : () -> String {
    override fun invoke(): String = list.actualReceiptAmount.format(2)
}
