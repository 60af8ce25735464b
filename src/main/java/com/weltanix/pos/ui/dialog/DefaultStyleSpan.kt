/*
 * Applies setStyle to whatever span builder it receives, as a reusable span setting.
 */
package com.weltanix.pos.ui.dialog

import com.weltanix.lib_base.util.span.dsl.SpanBuilderDsl

object DefaultStyleSpan : (SpanBuilderDsl) -> Unit {
    override fun invoke(builder: SpanBuilderDsl) {
        builder.setStyle()
    }
}
