/*
 * Opens the Alipay BPaaS cashier page for an order and delivers the paid barCode through a
 * callback rather than through the use case's return value. run packs the NFC executor, cashier
 * page, show or pop mode, a 60000 IPC timeout and JSON trade params into a Bundle. It hands the
 * Bundle to startBPaaSServiceWithRetry and returns at once. The response handler parses extInfo
 * into AlipayMemberInfo and calls onSuccess when the code is 1000. It restarts the service when
 * the code is 1001 with subCode Q11002, or when the handler throws.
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

class AlipayCashPaymentUseCase @Inject constructor(
    val coreServer: CoreServer,
) : UseCase<AlipayCashPaymentUseCase.Params, String>() {

    class Params(
        val appId: String,
        val amount: String,
        val orderNo: String,
        val isShow: Boolean,
        val onSuccess: (String) -> Unit,
    )

    /**
     * The result is always an empty Right, whatever the payment outcome, so callers must rely on
     * onSuccess.
     */
    override suspend fun run(request: Params): Either<Failure, String> {
        val bundle = Bundle().apply {
            putString("bpaasExecutor", "nfc")
            putString("page", "cashier")
            // isShow true sends "show"; false sends "pop".
            putString("operateType", if (request.isShow) "show" else "pop")
            putString("__bpaas_ipc_timeout__", "60000")
            val params = hashMapOf(
                "amount" to request.amount,
                "enableSendHid" to true,
                "tradeNo" to request.orderNo,
                "cashierType" to "cashier"
            ).toJson()
            putString("params", params)
        }
        startBPaaSServiceWithRetry(request.appId, bundle, 0, request.onSuccess)
        return Either.Right("")
    }

    fun startBPaaSServiceWithRetry(
        appId: String,
        bundle: Bundle,
        retry: Int,
        onSuccess: (String) -> Unit
    ) {
        // retry starts at 0, so the service is started at most three times (retry 0, 1 and 2). The
        // call with retry 3 returns silently, and the caller is not told of the failure.
        if (retry >= 3) return
        BPaaSApi.getInstance().startBPaaSService(appId, "BPaaSCashier", bundle, object :
            BPaaSCallback {
            override fun onResponse(response: BPaaSResponse) {
                try {
                    // A non-1000 response code or a missing result bundle is only logged; neither
                    // is retried.
                    if (response.code != 1000) {
                        PosLogger.log(
                            "orderPay", "服务调用失败，" + response + " response.getCode() --> " + response.code
                        )
                        return
                    }
                    if (response.result == null || response.result.getBundle("result") == null) {
                        PosLogger.log("orderPay", "服务调用失败， onResponse: result is null")
                        return
                    }
                    val result = response.result.getBundle("result")
                    // The non-null assertion holds because the check above already returned when
                    // this bundle was null.
                    val extInfo = result!!.getString("extInfo")
                    PosLogger.log("orderPay", "服务回调结果， extInfo --> $extInfo")
                    val alipayMemberInfo = extInfo?.let {
                        JsonUtil.gson.fromJson(it, AlipayMemberInfo::class.java)
                    }
                    if (alipayMemberInfo == null) {
                        PosLogger.log("orderPay", "服务调用失败，extInfo 数据为空")
                        return
                    }
                    // Codes other than 1000, and 1001 with any other subCode, end here without a
                    // log, a retry or a callback.
                    if (alipayMemberInfo.code == 1000) {
                        try {
                            onSuccess.invoke(alipayMemberInfo.barCode)
                        } catch (e: Exception) {
                            PosLogger.log("orderPay", "支付成功回调异常，" + response + " " + e)
                        }
                    } else if (alipayMemberInfo.code == 1001) {
                        if (alipayMemberInfo.subCode == "Q11002") {
                            // The same bundle is reused, so the retry sends identical amount and
                            // tradeNo.
                            startBPaaSServiceWithRetry(
                                appId,
                                bundle,
                                retry + 1,
                                onSuccess
                            )
                        }
                    }
                } catch (e: Exception) {
                    PosLogger.log(
                        "orderPay", "服务调用异常，" + response + " " + e
                    )
                    // Any exception in this handler other than one from onSuccess, including
                    // malformed extInfo JSON, counts as a failed attempt and triggers a retry.
                    startBPaaSServiceWithRetry(appId, bundle, retry + 1, onSuccess)
                }
            }

            // Intermediate events from the service are only logged and do not affect the retry or
            // success flow.
            override fun onEvent(eventId: String, data: String, bundle: Bundle) {
                PosLogger.log("orderPay", "$eventId, $data, $bundle")
            }

        })
    }

    override fun onStart() {
    }

    override fun onStop() {
    }
}
