/*
 * Contract for assembling columns into a single printer line.
 */
package com.weltanix.lib_core.print.builder

import com.weltanix.lib_core.print.tag.Column
import com.weltanix.lib_printer.printer.job.Line

interface RowBuilder {
    fun append(column: Column)
    fun build(): Line
}
