/*
 * Accumulates printer lines in insertion order for a given page spec and font, and gives
 * subclasses a two-decimal price formatter.
 */
package com.weltanix.lib_core.print.builder

import com.weltanix.lib_core.print.PageSpec
import com.weltanix.lib_printer.printer.job.Line
import com.weltanix.lib_printer.printer.job.TextFont
import java.math.BigDecimal
import java.text.DecimalFormat

abstract class BaseBlockBuilder(
    val pageSpec: PageSpec,
    override val font: TextFont
) : BlockBuilder, HasFont {
    private val lines = mutableListOf<Line>()

    override fun appendAll(lines: List<Line>) {
        this.lines.addAll(lines)
    }

    override fun append(line: Line) {
        lines.add(line)
    }

    /**
     * Hands back the backing list itself, so lines appended later also appear in an earlier
     * result.
     */
    override fun build(): List<Line> {
        return lines
    }

    /**
     * 12.5 becomes 12.50, and separators follow the default locale.
     */
    private val priceFormat = DecimalFormat().apply {
        maximumFractionDigits = 2
        minimumFractionDigits = 2
    }

    internal fun BigDecimal.formatDecimal(): String {
        return priceFormat.format(this)
    }
}
