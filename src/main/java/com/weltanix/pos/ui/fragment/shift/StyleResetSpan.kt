/*
 * Span style that calls setStyle with no arguments on the builder it receives.
 */
package com.weltanix.pos.ui.fragment.shift

import com.weltanix.lib_base.util.span.dsl.SpanBuilderDsl

internal object StyleResetSpan : (SpanBuilderDsl) -> Unit {
    override fun invoke(builder: SpanBuilderDsl) {
        builder.setStyle()
    }
}
