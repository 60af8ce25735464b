package com.weltanix.lib_base.util.span.dsl

import android.graphics.Typeface

/**
 * The settings one addText block can give its text.
 */
interface SpanBuilderDsl {
    fun setColor(color: Int)

    /**
     * Text size relative to the view's, e.g. 0.6f.
     */
    fun setScale(scale: Float)

    /**
     * A Typeface style; with no argument the text is bold.
     */
    fun setStyle(style: Int = Typeface.BOLD)
}
