/*
 * Pairs a print job with an integer completed value.
 */
package com.weltanix.lib_printer.printer.print

import com.weltanix.lib_printer.printer.job.PrintJob

data class PrintResult(
    val job: PrintJob,
    val completed: Int
)
