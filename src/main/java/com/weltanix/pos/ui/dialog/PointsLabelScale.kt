/*
 * Sets the scale 0.7f on whatever span builder it receives.
 */
package com.weltanix.pos.ui.dialog

import com.weltanix.lib_base.util.span.dsl.SpanBuilderDsl

object PointsLabelScale: (SpanBuilderDsl) -> Unit{
    override fun invoke(builder: SpanBuilderDsl) {
        builder.setScale(0.7f)
    }
}
