/*
 * Hands each OkHttp call a fresh MonitorHttpEventListener, so no listener serves two calls.
 */
package com.weltanix.lib_data.util.net.monitor

import okhttp3.Call
import okhttp3.EventListener

class NetworkMonitorFactory : EventListener.Factory {
    override fun create(call: Call): EventListener {
        return MonitorHttpEventListener()
    }
}
