/*
 * Contract for a scale driver: connect with settings, tare, reset zero, and deliver readings in a
 * unit to an observer.
 */
package com.weltanix.lib_scale.scale

import android.content.Context

interface Scale {
    fun connect(context: Context, model: ScaleSetting, listener: OnScaleConnectListener)

    fun disconnect()

    fun tare()

    fun resetZero()

    fun getReading(readingObserver: ScaleReadingObserver, unit: ScaleUnit)


}
