/*
 * Builds the petty cash text from a shift summary response, with a ¥ sign at 80% size before the
 * formatted amount.
 */
package com.weltanix.pos.ui.fragment.shift

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.util.span.dsl.SpannableStringBuilderDsl
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp

import java.math.BigDecimal

internal class PettyCashSpanBuilder(private val resp: QueryShiftSummaryResp) : (SpannableStringBuilderDsl) -> Unit {
    override fun invoke(builder: SpannableStringBuilderDsl) {
        builder.addText("¥", PettyCashSymbolStyle)
        // A null pettyCash falls back to "0", so it shows as a formatted zero and the BigDecimal
        // parse does not fail.
        builder.addText(BigDecimal(resp.pettyCash ?: "0").format())
    }
}
