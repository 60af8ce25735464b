/*
 * Label logo placed at x, y with content and a proportion defaulting to 0.0.
 */
package com.weltanix.lib_printer.printer.job

import com.weltanix.lib_base.util.toJson

/**
 * 自定义logo标签打印
 */
data class LogoTag(
    val x: Int,
    val y: Int,
    val content: String,
    val proportion: Double = 0.0
) : Line() {
    override fun toString() = toJson()
}
