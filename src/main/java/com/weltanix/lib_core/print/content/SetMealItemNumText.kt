/*
 * Supplies a set-meal entry's sale count string, unchanged, for the middle column of
 * SetMealItemRow.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.GoodsSummaryList

internal class SetMealItemNumText(private val list: GoodsSummaryList) : () -> String {
    override fun invoke(): String = list.saleGoodsNum
}
