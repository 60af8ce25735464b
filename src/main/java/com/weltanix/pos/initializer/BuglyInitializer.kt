/*
 * Starts Bugly crash reporting during AndroidX App Startup. It builds a user strategy that adds a
 * crash callback and a report delay, then calls initCrashReport with the app id from string
 * resources. No other initializer needs to run first.
 */
package com.weltanix.pos.initializer

import android.content.Context
import androidx.startup.Initializer
import com.weltanix.pos.R
import com.tencent.bugly.crashreport.CrashReport

/**
 *
 *  @Title BuglyInitializer
 *  @Package com.weltanix.pos.initializer
 *
 */
class BuglyInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val strategy = CrashReport.UserStrategy(context)
        strategy.setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {
            override fun onCrashHandleStart(
                crashType: Int,
                errorType: String?,
                errorMessage: String?,
                errorStack: String?
            ): MutableMap<String, String> {
                // The returned map is attached to the crash report; the three error fields are
                // joined into a single "error" entry, and a null field is printed as "null".
                val map: LinkedHashMap<String, String> = LinkedHashMap()
                map.put(
                    "error",
                    "errorType:${errorType},errorMessage:${errorMessage},errorStack:${errorStack}"
                )
                return map
            }
        })
        // The delay is in milliseconds, so reports wait 20 seconds after launch.
        strategy.setAppReportDelay(20000)
        // 初始化Bugly错误上报组件
        CrashReport.initCrashReport(context, context.getString(R.string.bugly_id), false, strategy)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }

}
