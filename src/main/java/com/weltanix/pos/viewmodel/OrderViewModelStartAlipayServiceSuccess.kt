package com.weltanix.pos.viewmodel

import android.text.TextUtils
import com.weltanix.lib_alipay.entity.AlipayMemberInfo
import com.weltanix.lib_base.util.log.PosLogger

/**
 * The [OrderViewModel.startAlipayService] success callback. Extracts
 * the barcode or card code from the returned [AlipayMemberInfo] and
 * forwards it to the caller-supplied [scanPayment] callback, logging
 * any exception thrown on the way.
 */
internal class OrderViewModelStartAlipayServiceSuccess(
    private val scanPayment: (String) -> Unit
) : (AlipayMemberInfo) -> Unit {
    override fun invoke(memberInfo: AlipayMemberInfo) {
        PosLogger.log("orderPay", "调用碰一碰扫码支付服务成功 $memberInfo")
        // Exceptions from scanPayment are logged and swallowed, not rethrown.
        try {
            // barCode takes precedence; cardCode is used only when barCode is empty, and nothing
            // is paid if both are empty.
            if (!TextUtils.isEmpty(memberInfo.barCode)) {
                scanPayment(memberInfo.barCode)
            } else if (!TextUtils.isEmpty(memberInfo.cardCode)) {
                // isEmpty returned false, so cardCode is non-null here.
                scanPayment(memberInfo.cardCode!!)
            }
        } catch (error: Exception) {
            PosLogger.log("orderPay", "调用碰一碰扫码支付服务异常，$error")
        }
    }
}
