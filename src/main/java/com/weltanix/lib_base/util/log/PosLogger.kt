/*
 * Formats each log line with the caller's thread name and a timestamp, then writes it on an IO
 * coroutine. Depending on the configured environment it goes either to Logcat plus a local file or
 * to RemoteLogger. init must run first; until a config exists, log silently drops every call. init
 * takes effect only once, while update later swaps scope and config and forwards the config to
 * RemoteLogger without touching LocalLogManager.
 */
package com.weltanix.lib_base.util.log

import android.util.Log
import com.weltanix.lib_base.extension.addSpace
import com.weltanix.lib_base.extension.isStringLargerThan8MB
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.util.HasValue
import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PosLogger {

    /**
     * Null means not initialised; isInit and therefore log depend on this.
     */
    private var config: LogConfig? = null

    private lateinit var scope: CoroutineScope

    fun init(scope: CoroutineScope, config: LogConfig) {
        if (this.config == null) {
            PosLogger.scope = scope
            this.config = config
            RemoteLogger.init(config)
            LocalLogManager.init(config.localFile)
        }
    }

    fun update(scope: CoroutineScope, config: LogConfig){
        PosLogger.scope = scope
        this.config = config
        RemoteLogger.updateConfig(config)
    }

    /**
     * Output shape is "runningThread::time Thread:caller Tag: tag: content: text". The leading
     * name is the thread executing this, which is the renamed IO worker.
     */
    private fun logInflate(
        logTag: String, logInfo: String, threadName: String, logTime: String
    ): String = if (logInfo.isStringLargerThan8MB()){
        // When the extension reports an oversized message, only its first 100 characters follow a
        // fixed marker.
        Thread.currentThread().name + "::" +
                logTime + " Thread:" + threadName + " Tag: " + logTag.addSpace(" ", 9) + ": content: " + "当前日志超过8M ："+ logInfo.substring(0,100)
    } else {
        Thread.currentThread().name + "::" +
                logTime + " Thread:" + threadName + " Tag: " + logTag.addSpace(" ", 9) + ": content: " + logInfo
    }

    fun log(
        logTag: String,
        log: String,
        logLevel: LogLevel = LogLevel.INFO
    ) {
        if (isInit()) {
            runCatching {
                // Caller thread name and time are captured before launch so they describe the
                // caller, not the IO worker.
                val threadName = Thread.currentThread().name.addSpace(" ", 27)
                val logTime = Date().time.transToStringTime("yyyy-MM-dd HH:mm:ss:SSS")
                scope.launch(Dispatchers.IO) {
                    // Renames the worker so the prefix built by logInflate reads "save-log:" plus
                    // the thread id.
                    Thread.currentThread().name = "save-log:" + Thread.currentThread().id
                    printAndSave(logTag ,logInflate(logTag, log, threadName, logTime), logLevel)
                }
            }
        }
    }

    private fun printAndSave(logTag: String, logInflate: String, logLevel: LogLevel){
        // Only the exact string "DEBUG" logs locally; any other envType, including the default
        // empty string, goes remote.
        if (config!!.envType == "DEBUG"){
            if (logLevel == LogLevel.ERROR){
                Log.e(logTag, logInflate)
            }else{
                Log.i(logTag, logInflate)
            }
            LocalLogManager.printAndSave(logInflate)
        } else {
            RemoteLogger.sendLog(logInflate, logLevel)
        }
    }

    private fun isInit(): Boolean = config != null

    enum class LogLevel(override val value: String): HasValue<String> {
        INFO("info"), ERROR("error")
    }

    data class LogConfig(
        var groupId: String = "",
        var groupName: String = "",
        var orgId: String = "",
        var orgName: String = "",
        var localFile: File,
        var envType: String = "",
        var deviceId: String,
        var deviceName: String,
        var clientIp: String,
        var versionName: String,
        var slsEndPoint: String,
        var slsProject: String,
        var slsLogStore: String,
        var slsAccessKeyId: String,
        var slsAccessSecret: String
    )
}
