/*
 * Exposes the text font that a builder carries.
 */
package com.weltanix.lib_core.print.builder

import com.weltanix.lib_printer.printer.job.TextFont

interface HasFont {
    val font: TextFont
}
