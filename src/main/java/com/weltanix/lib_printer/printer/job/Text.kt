/*
 * Text print line pairing content with a font, NORMAL by default.
 */
package com.weltanix.lib_printer.printer.job

import com.weltanix.lib_base.util.toJson

/**
 * 文字打印
 */
class Text(
    val font: TextFont = TextFont.NORMAL,
    val content: String
) : Line() {
    override fun toString(): String = toJson()
}
