/*
 * Printer brands whose String values are display labels. The companion converter looks brands up
 * by label, so each label must stay unique.
 */
package com.weltanix.lib_printer.printer.enums

import com.weltanix.lib_base.util.EnumConverter
import com.weltanix.lib_base.util.HasValue

enum class PrinterBrand(override val value: String) : HasValue<String> {

    INNER_PRINTER("POS内置打印机"),

    PRINT_EPSON("爱普生"),

    PRINT_GP("佳博"),

    PRINT_XP("芯烨"),

    PRINT_SNBC("新北洋"),

    PRINT_SPRT("斯普瑞特");

    companion object :
        EnumConverter<String, PrinterBrand>(PrinterBrand.values().associateBy { it.value })

}
