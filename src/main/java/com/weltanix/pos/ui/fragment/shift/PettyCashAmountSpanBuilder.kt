/*
 * Builds petty cash text from a raw amount string: a ¥ sign at 80% size, then the amount after
 * transform().
 */
package com.weltanix.pos.ui.fragment.shift

import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.util.span.dsl.SpannableStringBuilderDsl

internal class PettyCashAmountSpanBuilder(private val amount: String) : (SpannableStringBuilderDsl) -> Unit {
    override fun invoke(builder: SpannableStringBuilderDsl) {
        builder.addText("¥", SymbolScaleSpanStyle)
        // The string goes through transform() here rather than a BigDecimal parse and format().
        builder.addText(amount.transform())
    }
}
