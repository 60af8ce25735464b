/*
 * Span style that draws text in grey (#666666) at 80% of the surrounding size.
 */
package com.weltanix.pos.ui.fragment.shift

import android.graphics.Color

import com.weltanix.lib_base.util.span.dsl.SpanBuilderDsl

internal object GreyScaleSpanStyle : (SpanBuilderDsl) -> Unit {
    override fun invoke(builder: SpanBuilderDsl) {
        builder.setColor(Color.parseColor("#666666"))
        builder.setScale(0.8f)
    }
}
