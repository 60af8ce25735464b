// Stand-in for the SLS remote log client: no log service can be reached, so entries go to logcat only.
package com.weltanix.lib_base.util.log

import android.util.Log

object RemoteLogger {

    private var config: PosLogger.LogConfig? = null

    fun init(config: PosLogger.LogConfig) {
        this.config = config
    }

    fun updateConfig(config: PosLogger.LogConfig) {
        this.config = config
    }

    /**
     * Before init the entry is dropped; after it, the entry is written to logcat.
     */
    fun sendLog(log: String, logLevel: PosLogger.LogLevel) {
        if (config == null) return
        val priority = if (logLevel == PosLogger.LogLevel.ERROR) Log.ERROR else Log.INFO
        Log.println(priority, "RemoteLogger", log)
    }
}
