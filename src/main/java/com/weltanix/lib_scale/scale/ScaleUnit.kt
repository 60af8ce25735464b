package com.weltanix.lib_scale.scale

import com.weltanix.lib_base.util.EnumConverter
import com.weltanix.lib_base.util.HasValue

enum class ScaleUnit(override val value: Int) : HasValue<Int> {
    G(0), // 克
    KG(1),  // 公斤
    JIN(2), // 斤 半公斤
    LIANG(3); // 两

    /**
     * Maps each stored Int back to its constant. The codes must stay unique, because associateBy
     * keeps only the last duplicate.
     */
    companion object : EnumConverter<Int, ScaleUnit>(ScaleUnit.values().associateBy(ScaleUnit::value))
}
