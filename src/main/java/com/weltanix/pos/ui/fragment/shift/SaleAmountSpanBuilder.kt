/*
 * Builds the sale amount text from a shift summary: a ¥ sign drawn by SaleSymbolStyle, then
 * saleAmt formatted.
 */
package com.weltanix.pos.ui.fragment.shift

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.util.span.dsl.SpannableStringBuilderDsl
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp

import java.math.BigDecimal

internal class SaleAmountSpanBuilder(private val resp: QueryShiftSummaryResp) : (SpannableStringBuilderDsl) -> Unit {
    override fun invoke(builder: SpannableStringBuilderDsl) {
        builder.addText("¥", SaleSymbolStyle)
        // saleAmt must be a numeric string; otherwise BigDecimal throws NumberFormatException.
        builder.addText(BigDecimal(resp.sumShiftOrderVo.saleAmt).format())
    }
}
