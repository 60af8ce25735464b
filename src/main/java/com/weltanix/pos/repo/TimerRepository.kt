/*
 * Runs the POS app's background timers for the life of the injected scope: constructing the
 * singleton starts four loops that upload and repair orders, send a heartbeat, purge orders and
 * sample signal strength. Results reach collectors through three shared flows: signal level,
 * reachability and a work-date refresh signal. The heartbeat drives the shared online flag and
 * failure count. After three failed pings, a fallback job reports the device's own connectivity
 * every 5 s until online becomes true again.
 */
package com.weltanix.pos.repo

import android.app.Application
import com.weltanix.lib_base.extension.isConnected
import com.weltanix.lib_base.extension.signalDbm
import com.weltanix.lib_base.extension.transToTimeStamp
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.usecase.order.DeleteOrderByDayUseCase
import com.weltanix.lib_core.usecase.order.RepairOrderUseCase
import com.weltanix.lib_core.usecase.order.TimerUploadOrderUseCase
import com.weltanix.lib_core.usecase.store.HeartDetectUseCase
import com.weltanix.lib_data.util.ServerTimeUtil
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class TimerRepository @Inject constructor(
    val ctx: Application,
    val coreServer: CoreServer,
    val scope: CoroutineScope,
    val timerUploadOrderUseCase: TimerUploadOrderUseCase,
    val heartDetectUseCase: HeartDetectUseCase,
    val deleteOrderByDayUseCase: DeleteOrderByDayUseCase,
    val repairOrderUseCase: RepairOrderUseCase,
) {
    companion object {
        const val PING_HOST = "1.2.1.21"
        private const val HEART_INTERVAL = 60 * 1000L // ms
        private const val REPAIR_ORDER_INTERVAL = 60 * 1000L // ms
        private const val DELETE_ORDER_INTERVAL = 10 * 60 * 1000L // ms
        /**
         * Poll period of the fallback job, so a restored connection is reported within about 5 s
         * instead of waiting for the next 60 s heartbeat.
         */
        private const val REFRESH_DEVICE_STATUS_INTERVAL = 5 * 1000L // ms
        private const val REFRESH_SIGNAL_INTERVAL = 20 * 1000L // ms
    }

    /**
     * Handle of the fallback poller, kept so a new one is launched only when none exists or the
     * previous one has finished.
     */
    private var checkDeviceNetJob: Job? = null

    /**
     * Consecutive heartbeat failures. It resets to 0 on any success and after each offline
     * transition, so an unbroken run of failures declares offline at failures 3, 6, 9 and so on.
     */
    @Volatile
    private var count = 0
    /**
     * Holds 1 until the first successful heartbeat and 0 after it; it is passed in PingParams on
     * every ping.
     */
    private var firstPing = 1

    /**
     * A default MutableSharedFlow has no replay, so values emitted before anyone subscribes are
     * lost, and emit suspends the emitting loop until every active collector has taken the value.
     */
    private val _signalFlow = MutableSharedFlow<Int>()
    val signalFlow: SharedFlow<Int> = _signalFlow.asSharedFlow()

    // 是否ping通
    private val _pingFlow = MutableSharedFlow<Boolean>()
    val pingFlow: SharedFlow<Boolean> = _pingFlow.asSharedFlow()

    // 刷新营业日
    private val _refreshWorkDateFlow = MutableSharedFlow<Boolean>()
    val refreshWorkDateFlow: SharedFlow<Boolean> = _refreshWorkDateFlow.asSharedFlow()

    // 是否在线
    @Volatile
    private var online = true

    init {
        // 定时上传并修复订单
        scope.launch(Dispatchers.IO) {
            // The try wraps the whole loop, so one thrown error ends this timer for good after it
            // is logged.
            try {
                while (true) {
                    // Upload and repair run only while the stored user token is non-empty; while
                    // logged out, the loop just waits 60 s and checks again.
                    val isLoggedIn = coreServer.basicData.user().token.isNotEmpty()
                    if (isLoggedIn) {
                        timerUploadOrderUseCase("", scope)
                        repairOrderUseCase(0, scope)
                    }
                    delay(REPAIR_ORDER_INTERVAL)
                }
            } catch (e: Throwable) {
                PosLogger.log("order", "orderJob error ${e.message}")
            }
        }
        // 心跳检测
        scope.launch(Dispatchers.IO) {
            try {
                while (isActive) {
                    heartDetectUseCase(
                        HeartDetectUseCase.PingParams(
                            PING_HOST,
                            firstPing,
                        ),
                        scope,
                    ) {
                        // fold takes a failure branch (fnL) and a success branch (fnR), and each
                        // branch does its flow work in a newly launched coroutine.
                        it.fold(
                            fnL = {
                                scope.launch {
                                    // 失败3次离线
                                    count += 1
                                    // Example: failures 1 and 2 return here; the third emits
                                    // false, marks offline, starts the fallback poller and resets
                                    // count to 0.
                                    if (count < 3) {
                                        return@launch
                                    }

                                    _pingFlow.emit(false)
                                    online = false
                                    // A poller is started only when there is none yet or the last
                                    // one has completed, so a running poller is not duplicated.
                                    checkDeviceNetJob?.let {
                                        if (!it.isActive) {
                                            checkDeviceNetStatus()
                                        }
                                    } ?: kotlin.run {
                                        checkDeviceNetStatus()
                                    }
                                    count = 0
                                }
                            },
                            fnR = { resp ->
                                scope.launch {
                                    // Success marks the device online, which also makes a running
                                    // fallback poller exit at its next check.
                                    _pingFlow.emit(true)
                                    online = true
                                    count = 0
                                    // 营业日变化时刷新营业日
                                    val oldWorkDate = coreServer.basicData.store().realWorkDate()
                                    val newWorkDate = resp.workDate
                                    // The new date is stored before the refresh event is emitted,
                                    // so a collector that reads the store sees the new date.
                                    if (oldWorkDate != newWorkDate) {
                                        PosLogger.log("store", "营业日不同，刷新营业日$resp")
                                        coreServer.basicData.store().updateWorkDate(newWorkDate)
                                        _refreshWorkDateFlow.emit(true)
                                    }
                                }
                                firstPing = 0
                                // 同步服务器时间
                                ServerTimeUtil.synServerTime(resp.systemTime.transToTimeStamp())
                                resp
                            },
                        )
                    }
                    // Pings are spaced by 60 s, counted from when heartDetectUseCase returns.
                    delay(HEART_INTERVAL)
                }
            } catch (e: Throwable) {
                PosLogger.log("devices", "heart-detect error ${e.message}")
            }
        }
        // 每10分钟按天数清理订单
        scope.launch(Dispatchers.IO) {
            try {
                while (isActive) {
                    deleteOrderByDayUseCase(2, scope)
                    delay(DELETE_ORDER_INTERVAL)
                }
            } catch (e: Throwable) {
                PosLogger.log("devices", "delete-order: error ${e.message}")
            }
        }
        // 信号强度
        scope.launch(Dispatchers.IO) {
            try {
                while (isActive) {
                    // Sampled every 20 s and emitted even when the value has not changed.
                    val signalDbm = ctx.signalDbm()
                    _signalFlow.emit(signalDbm)
                    delay(REFRESH_SIGNAL_INTERVAL)
                }
            } catch (e: Throwable) {
                PosLogger.log("devices", "signal dbm: error ${e.message}")
            }
        }
    }

    private fun checkDeviceNetStatus() {
        // Each call overwrites the stored handle, so the offline branch always checks the most
        // recently started poller.
        checkDeviceNetJob = scope.launch(Dispatchers.IO) {
            // 设置线程名称
            Thread.currentThread().name = "check-device-net:${Thread.currentThread().id}"
            try {
                while (true) {
                    // Exits once online is true, whether it was set below or by a later successful
                    // heartbeat.
                    if (online) {
                        PosLogger.log("devices", "check device net status job run finish")
                        break
                    }
                    val isConnected = ctx.isConnected()
                    PosLogger.log(
                        "devices",
                        "check device net status job run result :$isConnected",
                    )
                    // While offline, this reports the device's local connectivity on the same
                    // pingFlow the heartbeat uses; a true result ends the loop on the next pass.
                    _pingFlow.emit(isConnected)
                    online = isConnected
                    delay(REFRESH_DEVICE_STATUS_INTERVAL)
                }
            } catch (e: Throwable) {
                PosLogger.log("devices", "check device net status error ${e.stackTraceToString()}")
            }
        }
    }
}
