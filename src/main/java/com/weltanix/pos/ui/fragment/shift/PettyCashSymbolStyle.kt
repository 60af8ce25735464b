/*
 * Shrinks the ¥ sign before the summary petty cash amount to 80% size.
 */
package com.weltanix.pos.ui.fragment.shift

import com.weltanix.lib_base.util.span.dsl.SpanBuilderDsl

internal object PettyCashSymbolStyle : (SpanBuilderDsl) -> Unit {
    override fun invoke(builder: SpanBuilderDsl) {
        builder.setScale(0.8f)
    }
}
