/*
 * Label text at x, y with a font and an isDeal flag, defaulting to NORMAL and false.
 */
package com.weltanix.lib_printer.printer.job

import com.weltanix.lib_base.util.toJson

/**
 * 自定义文字标签打印
 */
data class TextTag(
    val x: Int,
    val y: Int,
    val font: TextFont = TextFont.NORMAL,
    val isDeal: Boolean = false,
    val content: String
) : Line() {
    override fun toString(): String = toJson()
}
