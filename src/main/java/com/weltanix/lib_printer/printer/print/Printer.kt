/*
 * A read-only view of a printer: its port type code and its receipt and label page sizes.
 */
package com.weltanix.lib_printer.printer.print

import com.weltanix.lib_printer.printer.enums.PageSize
import com.weltanix.lib_printer.printer.enums.TagPageSize

interface Printer {
    val portType: Int

    val pageSize: PageSize

    val tagPageSize: TagPageSize
}
