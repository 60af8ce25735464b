/*
 * Drops clicks that arrive within interval milliseconds of the last accepted one, measured on
 * SystemClock.uptimeMillis.
 */
package com.weltanix.pos.adapter

import android.os.SystemClock
import android.view.View

class OnClickDebounceListener(
    private val interval: Long = 1000,   // 1秒
    private val listener: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.uptimeMillis()

        // With interval 1000 and a click accepted at 5000, a click at 6000 is ignored and one at
        // 6001 passes.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            listener(v)
        }
    }

}
