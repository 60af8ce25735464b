/*
 * Holds one scale reading, with its status, raw value, peel, zero offset, unit and an optional
 * error. The companion keeps a single shared instance that every factory method overwrites through
 * reset and returns. An earlier result therefore changes when the next factory call runs, so a
 * caller that keeps a reading must copy its fields first.
 */
package com.weltanix.lib_scale.scale

import java.math.BigDecimal

data class ReadingSnapShot(
    var status: ReadingStatus,
    var value: BigDecimal,
    var peel: BigDecimal,
    var zero: BigDecimal,
    var unit: ScaleUnit,
    var throwable: Throwable? = null
) {
    /**
     * Subtracts only zero and not peel, so value 1250 with zero 50 gives 1200.
     */
    val realValue get() = value.subtract(zero)

    fun reset(
        status: ReadingStatus,
        value: BigDecimal,
        peel: BigDecimal,
        zero: BigDecimal,
        unit: ScaleUnit,
        throwable: Throwable? = null
    ): ReadingSnapShot {
        this.status = status
        this.value = value
        this.peel = peel
        this.zero = zero
        this.unit = unit
        this.throwable = throwable

        // The counter is shared by all instances; every hundredth reset, for example the 100th or
        // 200th, calls System.gc().
        counter++
        if (counter % 100 == 0) System.gc()
        return this
    }

    companion object {

        var counter = 0

        /**
         * Starts as NULL in grams, and is the object every factory below mutates and returns.
         */
        val CACHE_SHOT = ReadingSnapShot(
            status = ReadingStatus.NULL,
            value = BigDecimal.ZERO,
            peel = BigDecimal.ZERO,
            zero = BigDecimal.ZERO,
            unit = ScaleUnit.G
        )

        /**
         * Uses kilograms by default, unlike the initial cached shot, which uses grams.
         */
        fun forChecking(
            value: BigDecimal,
            peel: BigDecimal = BigDecimal.ZERO,
            zero: BigDecimal = BigDecimal.ZERO,
            unit: ScaleUnit = ScaleUnit.KG
        ): ReadingSnapShot {
            return CACHE_SHOT.reset(
                ReadingStatus.CHECKING,
                value,
                peel,
                zero,
                unit
            )

        }

        fun forFine(
            value: BigDecimal,
            peel: BigDecimal = BigDecimal.ZERO,
            zero: BigDecimal = BigDecimal.ZERO,
            unit: ScaleUnit = ScaleUnit.KG
        ): ReadingSnapShot {
            return CACHE_SHOT.reset(
                ReadingStatus.FINE,
                value,
                peel,
                zero,
                unit
            )
        }

        /**
         * Zeroes every amount and switches to grams, so realValue on an error reading is 0.
         */
        fun forError(throwable: Throwable): ReadingSnapShot {
            return CACHE_SHOT.reset(
                ReadingStatus.ERROR,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                ScaleUnit.G,
                throwable
            )

        }

    }
}
