/*
 * Extends CommandConverter with an abstract conversion of lines into one String.
 */
package com.weltanix.lib_printer.printer.convert

import com.weltanix.lib_printer.printer.job.Line

abstract class BaseCloudCommandConverter : CommandConverter {
    abstract fun convertCloud(lines: List<Line>): String
}
