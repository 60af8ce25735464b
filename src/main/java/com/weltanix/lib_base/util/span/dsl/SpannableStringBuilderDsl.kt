/*
 * Declares the single entry point for appending one piece of text, optionally styled through a
 * SpanBuilderDsl block.
 */
package com.weltanix.lib_base.util.span.dsl

interface SpannableStringBuilderDsl {
    fun addText(
        text: String,
        method: (SpanBuilderDsl.() -> Unit)? = null
    )
}
