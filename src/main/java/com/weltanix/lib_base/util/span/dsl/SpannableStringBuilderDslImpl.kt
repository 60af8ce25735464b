/*
 * Collects text pieces into one SpannableStringBuilder, styling each piece from the settings that
 * a SpanBuilderDsl block writes into a fresh SpanBuilderDslImpl. addText runs the block, then
 * wraps the piece in each configured span in a fixed order, each step taking the previous step's
 * result, and appends it. build hands back the accumulated builder.
 */
package com.weltanix.lib_base.util.span.dsl

import android.graphics.Typeface
import android.text.SpannableStringBuilder

import com.weltanix.lib_base.util.span.toBackgroundColorSpan
import com.weltanix.lib_base.util.span.toClickSpan
import com.weltanix.lib_base.util.span.toColorSpan
import com.weltanix.lib_base.util.span.toCustomTypeFaceSpan
import com.weltanix.lib_base.util.span.toSizeSpan
import com.weltanix.lib_base.util.span.toStrikeThroughSpan
import com.weltanix.lib_base.util.span.toStyleSpan

import kotlin.ranges.IntRange

class SpannableStringBuilderDslImpl: SpannableStringBuilderDsl {
    private val builder = SpannableStringBuilder()

    override fun addText(
        text: String,
        method: (SpanBuilderDsl.() -> Unit)?
    ) {
        var stringResult: CharSequence = text
        // Each call gets its own settings object, so options from one piece never carry over to
        // the next; with a null block nothing is invoked and only the object's initial values
        // apply.
        val spanBuilderDslImpl = SpanBuilderDslImpl().apply { method?.invoke(this) }
        // Every step reassigns stringResult from its current value, so spans stack instead of
        // replacing each other; this first step starts from text, which stringResult still equals
        // here.
        spanBuilderDslImpl.textColor?.let { fontColor ->
            stringResult = text.toColorSpan(
                IntRange(0, text.length),
                color = fontColor
            )
        }
        spanBuilderDslImpl.textBackgroundColor?.let { backgroundColor ->
            stringResult = stringResult.toBackgroundColorSpan(
                IntRange(0, text.length),
                backgroundColor
            )
        }
        spanBuilderDslImpl.scaleSize?.let { size ->
            stringResult = stringResult.toSizeSpan(
                IntRange(0, text.length),
                size
            )
        }
        // The click span is added only when textColor is set; without a colour, onClick and
        // isUseUnderLine are ignored, and with one the same colour is passed to the clickable
        // text.
        spanBuilderDslImpl.textColor?.let { fontColor ->
            stringResult = stringResult.toClickSpan(
                range = IntRange(0, text.length),
                color = fontColor,
                isUnderLone = spanBuilderDslImpl.isUseUnderLine,
                onClick = spanBuilderDslImpl.onClick
            )
        }
        spanBuilderDslImpl.typefaces?.let { typeface: Typeface ->
            stringResult = stringResult.toCustomTypeFaceSpan(
                typeface,
                IntRange(0, text.length)
            )
        }
        // Strikethrough is a plain flag rather than a nullable setting, so it is applied whenever
        // the flag is true.
        if (spanBuilderDslImpl.isSetStrikethrough) {
            stringResult = stringResult
                .toStrikeThroughSpan(
                    range = IntRange(0, text.length)
                )
        }
        spanBuilderDslImpl.textStyle?.let { style ->
            stringResult = stringResult
                .toStyleSpan(
                    style = style,
                    range = IntRange(0, text.length)
                )
        }
        // Pieces are appended in call order, so the final text is every addText result joined end
        // to end.
        builder.append(stringResult)
    }

    /**
     * Returns the live builder, not a copy; later addText calls keep changing the returned object.
     */
    fun build(): SpannableStringBuilder {
        return builder
    }
}
