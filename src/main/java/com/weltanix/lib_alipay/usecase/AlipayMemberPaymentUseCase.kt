/*
 * Builds the request for the Alipay IoT BPaaS cashier service, starts it, and hands parsed member
 * info to the caller only through the onSuccess callback in Params. run fills a Bundle with fixed
 * routing keys, an operate type taken from isShow, and a params JSON string made from the template
 * ids and the current store's org fields in coreServer.basicData. It then returns Right("") at
 * once, without waiting for the service. The response is handled in startBPaaSServiceWithRetry's
 * callback: a code check, extraction of extInfo from the result bundle, and Gson parsing into
 * AlipayMemberInfo, followed by either onSuccess or another attempt with the same bundle. Failures
 * are logged or dropped and never reach the caller.
 */
package com.weltanix.lib_alipay.usecase

import android.os.Bundle
import com.alipay.iot.bpaas.api.BPaaSApi
import com.alipay.iot.bpaas.api.service.BPaaSCallback
import com.alipay.iot.bpaas.api.service.BPaaSResponse
import com.weltanix.lib_alipay.entity.AlipayMemberInfo
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.UseCase
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.CoreServer
import javax.inject.Inject

class AlipayMemberPaymentUseCase @Inject constructor(
    val coreServer: CoreServer,
) : UseCase<AlipayMemberPaymentUseCase.Params, String>() {
    /**
     * appId selects the app passed to startBPaaSService, while templateAppId is what goes into the
     * request JSON, under the appId key both in the outer body and inside outString.
     */
    class Params(
        val appId: String,
        val templateAppId: String,
        val templateId: String,
        val providerId: String,
        val cardSchemeId: String,
        val isShow: Boolean,
        val onSuccess: (AlipayMemberInfo) -> Unit,
    )

    override suspend fun run(params: Params): Either<Failure, String> {
        val bundle = Bundle()
        bundle.putString("bpaasExecutor", "nfc")
        bundle.putString("page", "opencardpay")
        /**
         * isShow true sends "show", and false sends "pop".
         */
        bundle.putString("operateType", if (params.isShow) "show" else "pop")
        bundle.putString("__bpaas_ipc_timeout__", "60000")
        /**
         * outString is serialized to JSON first and stored as a string value, so the outer params
         * JSON carries it as an escaped string rather than a nested object; if store is null, all
         * five org entries are null.
         */
        val body = hashMapOf(
            "providerId" to params.providerId,
            "appId" to params.templateAppId,
            "templateId" to params.templateId,
            "callbackType" to "SPI",
            "alipaySchema" to "",
            "qrcodeUrl" to "",
            "outString" to hashMapOf(
                "groupId" to coreServer.basicData.store?.groupId,
                "openOrgId" to coreServer.basicData.store?.orgId,
                "openOrgCode" to coreServer.basicData.store?.orgCode,
                "openOrgPath" to coreServer.basicData.store?.orgPath,
                "openOrgName" to coreServer.basicData.store?.orgName,
                "cardSchemeId" to params.cardSchemeId,
                "appId" to params.templateAppId,
                "clientType" to "2"
            ).toJson()
        ).toJson()
        bundle.putString("params", body)
        startBPaaSServiceWithRetry(params.appId, bundle, 0, params.onSuccess)
        return Either.Right("")
    }

    /**
     * Each call starts one attempt only while retry is below 3, so attempts run with 0, 1 and 2; a
     * third Q11002 reply calls in with 3 and the flow ends silently.
     */
    fun startBPaaSServiceWithRetry(
        appId: String,
        bundle: Bundle,
        retry: Int,
        onSuccess: (AlipayMemberInfo) -> Unit
    ) {
        // at most three attempts in total
        if (retry < 3) {
            BPaaSApi.getInstance().startBPaaSService(
                appId, "BPaaSCashier", bundle, object : BPaaSCallback {
                    override fun onResponse(response: BPaaSResponse) {
                        try {
                            // A response code other than 1000 is logged and ends the flow without
                            // a retry.
                            if (response.code != 1000) {
                                PosLogger.log(
                                    "orderPay",
                                    "服务调用失败，$response response.getCode() --> ${response.code}"
                                )
                                return
                            }
                            if (response.result == null || response.result.getBundle("result") == null) {
                                PosLogger.log("orderPay", "服务调用失败， onResponse: result is null")
                                return
                            }
                            val result = response.result.getBundle("result")!!
                            val extInfo = result.getString("extInfo")
                            PosLogger.log("orderPay", "服务回调结果， extInfo --> $extInfo")
                            // A null extInfo gives a null bean, while malformed JSON throws into
                            // the outer catch and so starts another attempt.
                            val resultBean =
                                if (extInfo != null) JsonUtil.gson.fromJson(
                                    extInfo,
                                    AlipayMemberInfo::class.java
                                ) else null

                            if (resultBean == null) {
                                PosLogger.log("orderPay", "服务调用失败，extInfo 数据为空")
                                return
                            }
                            if (resultBean.code == 1000) {
                                // This inner catch keeps a throwing onSuccess away from the outer
                                // catch, which would otherwise start the service again after a
                                // result was already delivered.
                                try {
                                    onSuccess.invoke(resultBean)
                                } catch (e: Exception) {
                                    PosLogger.log("orderPay", "服务回调处理异常，$response $e")
                                }
                            } else if (resultBean.code == 1001 && resultBean.subCode == "Q11002") {
                                startBPaaSServiceWithRetry(appId, bundle, retry + 1, onSuccess)
                            }
                        } catch (e: Exception) {
                            // Any exception in this handler, including one from JSON parsing,
                            // starts another attempt; one from onSuccess is only logged.
                            PosLogger.log("orderPay", "服务调用异常，$response $e")
                            startBPaaSServiceWithRetry(appId, bundle, retry + 1, onSuccess)
                        }
                    }

                    // Events are only logged and do not change the flow.
                    override fun onEvent(eventId: String, data: String, bundle: Bundle) {
                        PosLogger.log("orderPay", "$eventId, $data, $bundle")
                    }
                })
        }
    }

    override fun onStart() {}

    override fun onStop() {}
}
