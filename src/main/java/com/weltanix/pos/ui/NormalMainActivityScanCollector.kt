/*
 * Receives each scanned string from a flow, logs it under the orderPay tag, and passes it to the
 * activity's autoPay.
 */
package com.weltanix.pos.ui

import com.weltanix.lib_base.util.log.PosLogger
import kotlinx.coroutines.flow.FlowCollector

internal class NormalMainActivityScanCollector(
    private val activity: NormalMainActivity,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        PosLogger.log("orderPay", "调用系统内摄像头，识别内容：$value")
        activity.autoPay(value)
    }

}
