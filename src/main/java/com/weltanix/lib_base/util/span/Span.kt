package com.weltanix.lib_base.util.span

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View

/**
 * Each function returns a copy of the text with one span set from range.first to range.last
 * (exclusive), so IntRange(0, length) covers the whole text. Spans already on the text stay.
 */
private fun CharSequence.withSpan(span: Any, range: IntRange): CharSequence =
    SpannableString(this).apply {
        setSpan(span, range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

fun CharSequence.toColorSpan(range: IntRange, color: Int): CharSequence =
    withSpan(ForegroundColorSpan(color), range)

fun CharSequence.toBackgroundColorSpan(range: IntRange, color: Int): CharSequence =
    withSpan(BackgroundColorSpan(color), range)

/**
 * scale is relative to the view's text size, so 0.6f draws at 60%.
 */
fun CharSequence.toSizeSpan(range: IntRange, scale: Float): CharSequence =
    withSpan(RelativeSizeSpan(scale), range)

/**
 * The clicked text is drawn in color, underlined only when isUnderLone is true.
 */
fun CharSequence.toClickSpan(
    range: IntRange,
    color: Int,
    isUnderLone: Boolean = false,
    onClick: (() -> Unit)? = null
): CharSequence = withSpan(object : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = isUnderLone
    }
}, range)

fun CharSequence.toCustomTypeFaceSpan(typeface: Typeface, range: IntRange): CharSequence =
    withSpan(TypefaceSpan(typeface), range)

fun CharSequence.toStrikeThroughSpan(range: IntRange): CharSequence =
    withSpan(StrikethroughSpan(), range)

/**
 * style is a Typeface style: Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC.
 */
fun CharSequence.toStyleSpan(style: Int, range: IntRange): CharSequence =
    withSpan(StyleSpan(style), range)
