/*
 * Joins goodsName and saleUnit with a slash; for example, name "Tea" and unit "cup" give
 * "Tea/cup".
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.GoodsSummaryList

class SingleGoodsNameWithUnitCell(
    private val summary: GoodsSummaryList
) : () -> String {
    override fun invoke(): String = "${summary.goodsName}/${summary.saleUnit}"
}
