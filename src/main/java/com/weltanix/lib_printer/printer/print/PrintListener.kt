/*
 * A callback telling a caller whether a print request finished or failed.
 */
package com.weltanix.lib_printer.printer.print

interface PrintListener {
    fun onComplete()
    fun onError(throwable: Throwable)
}
