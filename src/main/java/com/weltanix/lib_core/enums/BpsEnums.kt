/*
 * Lists the allowed serial baud rates, each stored as its decimal string.
 */
package com.weltanix.lib_core.enums

import com.weltanix.lib_base.util.EnumConverter
import com.weltanix.lib_base.util.HasValue

/**
 * @desc   : 串口波特率
 */
enum class BpsEnums(override val value: String) : HasValue<String> {

    BPS_300("300"),
    BPS_600("600"),
    BPS_1200("1200"),
    BPS_2400("2400"),
    BPS_4800("4800"),
    BPS_9600("9600"),
    BPS_19200("19200"),
    ;

    /**
     * Passes EnumConverter a map from each string, such as "9600", to its constant.
     */
    companion object : EnumConverter<String, BpsEnums>(
        values().associateBy { it.value }
    )
}
