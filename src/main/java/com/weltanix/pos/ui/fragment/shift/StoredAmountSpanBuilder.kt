/*
 * Builds the stored amount text from a shift summary: a ¥ sign drawn by StoredSymbolStyle, then
 * storedAmt formatted.
 */
package com.weltanix.pos.ui.fragment.shift

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.util.span.dsl.SpannableStringBuilderDsl
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp

import java.math.BigDecimal

internal class StoredAmountSpanBuilder(private val resp: QueryShiftSummaryResp) : (SpannableStringBuilderDsl) -> Unit {
    override fun invoke(builder: SpannableStringBuilderDsl) {
        builder.addText("¥", StoredSymbolStyle)
        // storedAmt is parsed with no null fallback, so a non-numeric string throws
        // NumberFormatException.
        builder.addText(BigDecimal(resp.sumShiftOrderVo.storedAmt).format())
    }
}
