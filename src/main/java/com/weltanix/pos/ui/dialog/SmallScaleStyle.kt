/*
 * A reusable span-builder step that calls setScale with a factor of 0.7.
 */
package com.weltanix.pos.ui.dialog

import com.weltanix.lib_base.util.span.dsl.SpanBuilderDsl

internal object SmallScaleStyle : (SpanBuilderDsl) -> Unit {

    override fun invoke(dsl: SpanBuilderDsl) {
        dsl.setScale(0.7f)
    }
}
