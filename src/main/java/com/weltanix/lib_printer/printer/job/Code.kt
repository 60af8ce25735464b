package com.weltanix.lib_printer.printer.job

/**
 * 条形码和二维码打印
 */
open class Code(
        open var code: String
) : Line()
