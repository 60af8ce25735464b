package com.weltanix.lib_base.util.span.dsl

import android.graphics.Typeface

/**
 * Collects the settings of one addText block; null or false means the span is not applied.
 */
class SpanBuilderDslImpl : SpanBuilderDsl {
    var textColor: Int? = null
    val textBackgroundColor: Int? = null
    var scaleSize: Float? = null
    val isUseUnderLine: Boolean = false
    val onClick: (() -> Unit)? = null
    val typefaces: Typeface? = null
    val isSetStrikethrough: Boolean = false
    var textStyle: Int? = null

    override fun setColor(color: Int) {
        textColor = color
    }

    override fun setScale(scale: Float) {
        scaleSize = scale
    }

    override fun setStyle(style: Int) {
        textStyle = style
    }
}
