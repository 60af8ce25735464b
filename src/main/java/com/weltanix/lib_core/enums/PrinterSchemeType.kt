/*
 * Print scheme kinds with integer codes 2 to 4; the companion converter indexes the constants by
 * that code through associateBy.
 */
package com.weltanix.lib_core.enums

import com.weltanix.lib_base.util.EnumConverter
import com.weltanix.lib_base.util.HasValue

/**
 *  打印方案类型
 */
enum class PrinterSchemeType(override val value: Int) : HasValue<Int> {
    FRONT(2),

    KITCHEN(3),

    CUPSTICKER(4);


    companion object :
        EnumConverter<Int, PrinterSchemeType>(values().associateBy(PrinterSchemeType::value))
}
