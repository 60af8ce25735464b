/*
 * Connection types with integer codes; this enum has no companion converter.
 */
package com.weltanix.lib_printer.printer.enums

import com.weltanix.lib_base.util.HasValue

enum class PrinterPortType(override val value: Int) : HasValue<Int> {

    SERIAL(4),

    WIFI(2),

    USB(3),

    BLUETOOTH(6),

    INNER(1111)
}
