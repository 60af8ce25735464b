/*
 * Converts dp and sp to pixels and reports screen size, all from the system-wide metrics of
 * Resources.getSystem(), so no Context is needed.
 */
package com.weltanix.lib_base.extension

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * dp 转 px
 */
fun Number.dip2px(): Float {
    val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
    // Multiplies by metrics.density, so 10 at density 2.0 gives 20f.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), metrics)
}

/**
 * sp 转 px
 */
fun Number.sp2px(): Float {
    val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), metrics)
}

fun screenWidth() = Resources.getSystem().displayMetrics.widthPixels

fun screenHeight() = Resources.getSystem().displayMetrics.heightPixels
