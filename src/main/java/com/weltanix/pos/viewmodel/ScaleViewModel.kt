/*
 * Polls a connected electronic scale on the main thread and publishes each reading as LiveData.
 * initScale picks a connection routine from the saved scale settings. A successful connection
 * starts polling, which posts a delayed Handler message that asks the scale manager for one
 * reading. The reading observer publishes the weight and posts the next message, so reads chain
 * every 300 ms, or every 2 s after an error. Clearing the view model sets a flag and drops pending
 * messages, which ends the chain.
 */
package com.weltanix.pos.viewmodel

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_scale.scale.OnScaleConnectListener
import com.weltanix.lib_scale.scale.ReadingSnapShot
import com.weltanix.lib_scale.scale.ScaleBrand
import com.weltanix.lib_scale.scale.ScaleReadingObserver
import com.weltanix.lib_scale.scale.ScaleUnit
import com.weltanix.lib_scale.scale.ScaleWeigh
import com.weltanix.pos.base.BaseViewModel
import com.weltanix.pos.debug.DevConfig
import com.weltanix.pos.repo.BaseRepository
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

class ScaleViewModel @Inject constructor(val service: CoreServer, repository: BaseRepository)
    : BaseViewModel(repository) {
    /**
     * Set in onCleared, and checked by postScaleMessage so that a reading arriving after clearing
     * does not restart the loop.
     */
    private var isCleared = false
    private val _scaleSnapShot = MutableLiveData<ReadingSnapShot>()
    val scaleSnapShot: LiveData<ReadingSnapShot> = _scaleSnapShot

    private val scaleHandler = AutoScaleHandler(this)
    private val scaleManager = service.scaleManger

    override fun onCleared() {
        isCleared = true
        removeScaleMessage()
        super.onCleared()
    }

    /**
     * Publishes a fixed reading in grams from DevConfig.fixScale without touching the scale.
     */
    fun setValue() {
        _scaleSnapShot.value = ReadingSnapShot.forChecking(
            value = BigDecimal(DevConfig.fixScale),
            unit = ScaleUnit.G
        )
    }

    /**
     * 停止读取电子称数值
     */
    private fun removeScaleMessage() {
        scaleHandler.removeMessages(HANDLER_MSG_SCALE)
    }

    /**
     * 复位置零
     */
    fun resetZero() = scaleManager.setZero()

    /**
     * 去皮
     */
    fun tare() = scaleManager.tare()

    /**
     * 开始读取电子称数值
     */
    fun beginReadScaleData() {
        // Removing first leaves only one queued read message, so repeated calls do not start
        // parallel loops.
        removeScaleMessage()
        postScaleMessage()
    }

    /**
     * 一次读取
     */
    private fun readScaleValue() {
        scaleManager.getReading(ReadObserver())
    }

    /**
     * 循环获取计重结果
     */
    private fun postScaleMessage(delayMillis: Long = 300L) {
        if (isCleared) return
        scaleHandler.sendEmptyMessageDelayed(HANDLER_MSG_SCALE, delayMillis)
    }

    /**
     * Holds the view model weakly so a queued message does not keep it alive, and a collected
     * reference turns the message into a no-op.
     */
    private class AutoScaleHandler(vm: ScaleViewModel) : Handler(Looper.getMainLooper()) {
        private val ref = WeakReference(vm)

        override fun handleMessage(msg: Message) {
            ref.get()?.readScaleValue()
        }
    }

    fun initScale() {
        val scaleSetting = MMKVUtil.scaleSetting
        // Does nothing when the scale is disabled or has no device name.
        if (scaleSetting.isEnable && scaleSetting.deviceName.isNotEmpty()) {
            if (scaleSetting.brand == ScaleBrand.SCALE_SUNMI.value) {
                scaleManager.initSMScale(scaleSetting, connectListener)
            } else if (scaleSetting.brand == ScaleBrand.SCAN_ZQ.value) {
                scaleManager.initZqSerialScale(scaleSetting, connectListener)
            } else {
                if (scaleSetting.portNum == -1) {
                    scaleManager.initPureScale(scaleSetting, connectListener)
                } else {
                    scaleManager.initDiffScale(scaleSetting, connectListener)
                }
            }
        }
    }

    fun disconnect() { scaleManager.disconnect() }

    private val connectListener = object : OnScaleConnectListener {
        override fun onSuccess() { beginReadScaleData() }
        override fun onError(throwable: Throwable) {
            ToastUtil.errorToast("电子秤初始化失败")
            PosLogger.log("scale", "电子秤连接失败：${throwable.message}")
        }
    }

    private inner class ReadObserver : ScaleReadingObserver() {
        override fun onNext(scaleWeigh: ScaleWeigh) {
            super.onNext(scaleWeigh)
            // Converts the raw value by dividing by 1000 and rounding half-up to three places, so
            // 1234.5 becomes 1.235.
            val weight = scaleWeigh.value.divide(1000.toBigDecimal()).setScale(3, RoundingMode.HALF_UP)
            _scaleSnapShot.value = ReadingSnapShot.forFine(weight)
            postScaleMessage()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            postScaleMessage(2 * 1000L)
        }
    }

    companion object {
        private const val HANDLER_MSG_SCALE = 1
    }
}
