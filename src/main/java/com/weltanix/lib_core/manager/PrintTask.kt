/*
 * Holds one print request: the target printer, label page size, jobs, an optional listener and a
 * print counter.
 */
package com.weltanix.lib_core.manager

import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.lib_printer.printer.enums.TagPageSize
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.print.PrintListener

/**
 * Open so subclasses can extend it; printCount starts at 0.
 */
open class PrintTask(  val printer: RowPrinter,
                       val tagPageSize: TagPageSize = TagPageSize(40, 30),
                       var job: List<PrintJob>,
                       var listener: PrintListener? = null,
                       var printCount: Int = 0)
