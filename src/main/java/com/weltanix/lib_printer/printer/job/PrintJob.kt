/*
 * Print job of lines and copies; toString lists copies, then each line's own string.
 */
package com.weltanix.lib_printer.printer.job

/**
 * 打印任务
 */
open class PrintJob(
        var lines: List<Line>,
        var copies: Int = 1  // 打印联数
) {
    override fun toString(): String {
        return "copies:$copies,lines:${lines.map { it.toString() }}"
    }
}
