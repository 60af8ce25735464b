/*
 * Renders a daily category record's sold goods count as text, giving an empty string when the
 * count is null.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_data.remote.entity.DailyCateVo

class CategoryTotalValue(private val thisApply: DailyCateVo) : () -> String {
    override fun invoke() = thisApply.saleGoodsNum?.transformZeros().orEmpty()
}
