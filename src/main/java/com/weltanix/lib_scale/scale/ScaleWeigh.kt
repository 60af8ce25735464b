/*
 * Pairs a weight value with its unit; instances come only from forReading, which defaults to
 * grams.
 */
package com.weltanix.lib_scale.scale

import java.math.BigDecimal

class ScaleWeigh private constructor(val value: BigDecimal, val unit: ScaleUnit) {
    companion object {
        fun forReading(reading: BigDecimal, unit: ScaleUnit = ScaleUnit.G): ScaleWeigh {
            return ScaleWeigh(reading, unit)
        }
    }
}
