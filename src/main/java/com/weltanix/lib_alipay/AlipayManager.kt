/*
 * Initializes the Alipay IoT SDK and then the BPaaS service, and records in a shared flag whether
 * the whole chain succeeded. initService first checks that the Alipay service package is
 * installed. It then starts the IoT SDK. Only in that SDK's success callback does it read the
 * device id and call BPaaSApi.init, whose callbacks set the flag.
 */
package com.weltanix.lib_alipay

import android.content.Context

import com.alipay.iot.bpaas.api.BPaaSApi
import com.alipay.iot.bpaas.api.BPaaSInitCallback
import com.alipay.iot.sdk.APIManager
import com.weltanix.lib_base.util.log.PosLogger

object AlipayManager {
    /**
     * Reset to false at the start of every initService attempt that passes the package check and
     * on every failure path, and set true only in the BPaaS onSuccess callback.
     */
    var initialized = false
    fun initService(context: Context, isvID: String, appId: String, appVersion: String) {
        if (!checkAlipayServiceInstalled(context)) {
            PosLogger.log("orderPay", "碰一碰服务初始化失败：未安装阿里支付服务")
            return
        }
        // Captured by the callbacks so that failure logs can include the device id; it stays empty
        // if a failure happens before deviceId is read.
        var bizTid = ""
        initialized = false
        try {
            APIManager.getInstance().initialize(context, isvID) { success ->
                if (!success) {
                    PosLogger.log(
                        "orderPay", "碰一碰服务初始化失败：iot sdk初始化失败"
                    )
                    return@initialize
                }
                try {
                    bizTid = APIManager.getInstance().deviceAPI.deviceId
                    BPaaSApi.getInstance().init(context, appId, appVersion, null, object :
                        BPaaSInitCallback {
                        override fun onSuccess() {
                            initialized = true
                            PosLogger.log(
                                "orderPay", "碰一碰服务初始化成功"
                                        + "，bizTid=" + bizTid
                            )
                        }

                        override fun onFail(subCode: String) {
                            initialized = false
                            PosLogger.log(
                                "orderPay",
                                "碰一碰服务初始化失败" + "，错误码=" + subCode + ", bizTid=" + bizTid
                            )
                        }

                    })
                } catch (e: Exception) {
                    initialized = false
                    PosLogger.log("orderPay", "获取bizTid失败，" + "异常信息=" + e)
                }
            }
        } catch (e: Exception) {
            initialized = false
            PosLogger.log("orderPay", "碰一碰服务初始化失败" + "，异常信息=" + e + ", bizTid=" + bizTid)
        }
    }

    fun checkAlipayServiceInstalled(context: Context): Boolean {
        return try {
            // getPackageInfo throws when the package is missing, and the catch turns that into
            // false.
            context.packageManager.getPackageInfo("com.alipay.iot.service", 0)
            true
        } catch (e: Exception) {
            false
        }
    }
}
