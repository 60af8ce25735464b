/*
 * Supplies the total amount through format(2). A null orderAmount gives an empty string instead of
 * failing.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_data.remote.entity.DailyCateVo

internal class TotalAmountText(
    private val cate: DailyCateVo,
) : () -> String {
    override fun invoke(): String = cate.orderAmount?.let { it.format(2) }.orEmpty()
}
