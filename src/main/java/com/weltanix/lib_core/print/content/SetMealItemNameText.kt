/*
 * Supplies a set-meal entry's name, unchanged, for the first column of SetMealItemRow.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.GoodsSummaryList

internal class SetMealItemNameText(private val list: GoodsSummaryList) : () -> String {
    override fun invoke(): String = list.goodsName
}
