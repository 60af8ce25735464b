package com.weltanix.lib_scale.scale

import com.weltanix.lib_base.util.EnumConverter
import com.weltanix.lib_base.util.HasValue
import java.math.BigDecimal

enum class ScaleUnit(override val value: Int) : HasValue<Int> {
    G(0), // 克
    KG(1),  // 公斤
    JIN(2), // 斤 半公斤
    LIANG(3); // 两

    /**
     * A weight in grams in this unit, e.g. 1250 g is 1.25 KG, 2.5 JIN or 25 LIANG.
     */
    fun fromGrams(grams: BigDecimal): BigDecimal =
        grams.divide(BigDecimal(when (this) { G -> 1; KG -> 1000; JIN -> 500; LIANG -> 50 }))

    /**
     * Maps each stored Int back to its constant. The codes must stay unique, because associateBy
     * keeps only the last duplicate.
     */
    companion object : EnumConverter<Int, ScaleUnit>(ScaleUnit.values().associateBy(ScaleUnit::value))
}
