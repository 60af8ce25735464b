/*
 * A reusable span-builder step that calls setStyle with no arguments.
 */
package com.weltanix.pos.ui.dialog

import com.weltanix.lib_base.util.span.dsl.SpanBuilderDsl

internal object DefaultStyle : (SpanBuilderDsl) -> Unit {

    override fun invoke(dsl: SpanBuilderDsl) {
        dsl.setStyle()
    }
}
