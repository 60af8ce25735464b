/*
 * Keeps a clock anchored to the server: the first synServerTime call stores the server time and
 * the elapsed realtime at that moment, and later reads add the time elapsed since then.
 */
package com.weltanix.lib_data.util

import android.os.SystemClock
import com.weltanix.lib_base.util.log.PosLogger

object ServerTimeUtil {

    /**
     * 最近一次同步服务器时间
     */
    private var mServerTime = System.currentTimeMillis()
    private var loginElapsedRealtime = 0L
    private var sync = false


    fun synServerTime(serverTime: Long) {
        // Only the first call takes effect; any later server time is ignored.
        if (!sync) {
            PosLogger.log("syncBasic", "同步服务器时间$serverTime")
            mServerTime = serverTime
            loginElapsedRealtime = SystemClock.elapsedRealtime()
            sync = true
        }

    }

    fun getCurrentTimeMillis(): Long {
        if (!sync) {
            return System.currentTimeMillis()
        }
        return mServerTime + (SystemClock.elapsedRealtime() - loginElapsedRealtime)
    }

    val currentTimeMillis: Long
        @JvmName("currentTimeMillis") get() = getCurrentTimeMillis()

    fun getServerTime() = mServerTime
}
