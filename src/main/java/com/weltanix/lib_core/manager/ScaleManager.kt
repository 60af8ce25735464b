/*
 * Owns at most one scale driver at a time and routes connection, reading, zeroing and tare calls
 * to it. Each init method stores the setting, disconnects and drops any current driver, then
 * creates a driver of its own type and connects it with the CoreServer's coreContext. Later calls
 * act on whichever driver was installed last and do nothing while none is held; tryConnect reuses
 * the stored setting.
 */
package com.weltanix.lib_core.manager

import android.content.Context
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_scale.scale.OnScaleConnectListener
import com.weltanix.lib_scale.scale.Scale
import com.weltanix.lib_scale.scale.ScaleReadingObserver
import com.weltanix.lib_scale.scale.ScaleSetting
import com.weltanix.lib_scale.scale.ScaleUnit
import com.weltanix.lib_scale.scale.pureserial.PureSerialScale
import com.weltanix.lib_scale.scale.serialusb.SerialToUsbScale
import com.weltanix.lib_scale.scale.sunmi.SMS2Scale
import com.weltanix.lib_scale.scale.zq.ZqSerialScale

/**
 * 依赖于上下文的管理类
 */
class ScaleManager(val context: CoreServer) {
    /**
     * Null until an init method runs; releaseScale sets it back to null.
     */
    private var mScale: Scale? = null
    private var setting: ScaleSetting? = null
    /**
     * 初始化秤
     * @param setting 秤设置
     * @param listener 连接监听器
     */
    fun initSMScale(setting: ScaleSetting, listener: OnScaleConnectListener){
        this.setting=setting
        releaseScale()
        PosLogger.log("scale","初始化商米电子秤，${setting.baud}")
        val scale: Scale = SMS2Scale()
        mScale=scale
        scale.connect(context.coreContext,setting, listener)
    }

    fun initPureScale(setting: ScaleSetting, listener: OnScaleConnectListener){
        this.setting=setting
        releaseScale()
        PosLogger.log("scale","初始化串口电子称，${setting.brand}-${setting.deviceName},${setting.baud}")
        val scale = PureSerialScale()
        // Here mScale is assigned only after connect returns, unlike initSMScale, so an exception
        // thrown by connect leaves no driver held.
        scale.connect(context.coreContext,setting, listener)
        mScale=scale
    }

    fun initDiffScale(setting: ScaleSetting,listener: OnScaleConnectListener){
        this.setting=setting
        PosLogger.log("scale","初始化串口转usb口，${setting.brand}-${setting.deviceName}-${setting.deviceId}-${setting.portNum},${setting.baud}")
        releaseScale()
        val scale: Scale = SerialToUsbScale()
        mScale=scale
        scale.connect(context.coreContext,setting,listener)
    }
    fun initZqSerialScale(setting: ScaleSetting, listener: OnScaleConnectListener){
        this.setting=setting
        releaseScale()
        PosLogger.log("scale","初始化中崎串口电子称，${setting.brand}-${setting.deviceName},${setting.baud}")
        val scale = ZqSerialScale()
        scale.connect(context.coreContext,setting, listener)
        mScale=scale
    }

    fun tryConnect(){
        // Requires both a prior init call and a held driver; the outcome is discarded by the empty
        // listener callbacks, and setting!! is needed because a mutable property is not
        // smart-cast.
        if (setting != null && mScale != null) {
            connect(context.coreContext, setting!!, object : OnScaleConnectListener {
                override fun onError(throwable: Throwable) {
                }

                override fun onSuccess() {
                }

            })
        }
    }

    fun connect(context: Context,
                        setting: ScaleSetting,
                        listener: OnScaleConnectListener){
        mScale?.connect(context,setting,listener)
    }

    fun getReading(observer: ScaleReadingObserver){
        // Readings are always requested in grams.
        mScale?.getReading(observer,ScaleUnit.G)
    }

    fun disconnect(){
        mScale?.disconnect()
    }

    fun setZero(){
        mScale?.resetZero()
    }
    fun tare(){
        mScale?.tare()
    }

    private fun releaseScale(){
        // Disconnects the old driver before clearing it; the stored setting is kept for
        // tryConnect.
        mScale?.run {
            disconnect()
            mScale=null
        }
    }
}
