/*
 * Joins a goods item's name and specs with a slash, so goodsName "Tea" and specs "500ml" give
 * "Tea/500ml".
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.GoodsPosCateSaleSummaryVo

internal class GoodsNameSpecsText(
    private val good: GoodsPosCateSaleSummaryVo,
) : () -> String {
    override fun invoke(): String = "${good.goodsName}/${good.specs}"
}
