/*
 * Font settings for text: width and height multipliers and a bold flag, defaulting to 1, 1 and 0.
 */
package com.weltanix.lib_printer.printer.job

import com.weltanix.lib_base.util.toJson

/**
 * 字体格式打印
 */
data class TextFont(val width: Int = 1, val height: Int = 1, val bold: Int = 0) {
    /**
     * Presets; for example, HEIGHT_X2 keeps width 1, doubles height and is not bold.
     */
    companion object {
        @JvmStatic
        val NORMAL = TextFont(1, 1, 0)
        @JvmStatic
        val NORMAL_BOLD = TextFont(1, 1, 1)
        @JvmStatic
        val HEIGHT_X2 = TextFont(1, 2, 0)
        @JvmStatic
        val HEIGHT_X2_BOLD = TextFont(1, 2, 1)
        @JvmStatic
        val WIDTH_X2_HEIGHT_X2_BOLD =TextFont(2, 2, 1)
    }
    override fun toString(): String = toJson()
}
