/*
 * Shrinks spanned text to 80% size; PettyCashAmountSpanBuilder uses it for its ¥ sign.
 */
package com.weltanix.pos.ui.fragment.shift

import com.weltanix.lib_base.util.span.dsl.SpanBuilderDsl

internal object SymbolScaleSpanStyle : (SpanBuilderDsl) -> Unit {
    override fun invoke(builder: SpanBuilderDsl) {
        builder.setScale(0.8f)
    }
}
