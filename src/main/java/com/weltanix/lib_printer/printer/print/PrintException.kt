/*
 * A print error that carries the jobs that failed, with the message and an optional code.
 */
package com.weltanix.lib_printer.printer.print

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_printer.printer.job.PrintJob

class PrintException(
    jobs: List<PrintJob>,
    message: String,
    code: String = ""
) : Failure.FeatureFailure(message, code) {
    val failedJobs: List<PrintJob> = jobs
}
