/*
 * Contract for builders that gather printer lines and return them as a list.
 */
package com.weltanix.lib_core.print.builder

import com.weltanix.lib_printer.printer.job.Line

interface BlockBuilder {
    fun append(line: Line)
    fun appendAll(lines: List<Line>)
    fun build(): List<Line>
}
