/*
 * Enumerates card types by string value, and C_NORMAL is the only entry.
 */
package com.weltanix.lib_pos.nfc

import com.weltanix.lib_base.util.EnumConverter
import com.weltanix.lib_base.util.HasValue

/**
 * 卡类型
 */
enum class CardType(override val value: String) : HasValue<String> {

    C_NORMAL("C_NORMAL");


    /**
     * Unlike PosModel, no fallback entry is passed to the converter.
     */
    companion object : EnumConverter<String, CardType>(
        values().associateBy { it.value })
}
