/*
 * Paper width options keyed by integer value, with a companion converter built from a
 * value-to-constant map.
 */
package com.weltanix.lib_printer.printer.enums

import com.weltanix.lib_base.util.EnumConverter
import com.weltanix.lib_base.util.HasValue

enum class PageSize(override val value: Int) : HasValue<Int> {

    SIZE_80(80),

    SIZE_58(58);

    companion object : EnumConverter<Int, PageSize>(PageSize.values().associateBy { it.value })

}
