package com.weltanix.pos.viewmodel

import com.weltanix.lib_alipay.entity.AlipayMemberInfo
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger

/**
 * The query-member failure callback used by [OrderViewModel.startAlipayService].
 * When the Alipay member card query fails, it logs the failure and
 * falls back to direct scan-payment with the member's barcode.
 */
internal class AlipayMemberQueryFailure(
    private val scanPayment: (String) -> Unit,
    private val memberInfo: AlipayMemberInfo
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        PosLogger.log("orderPay", "碰一碰查询会员失败，执行扫码支付")
        // A failed member query still leads to payment, made with barCode alone.
        scanPayment(memberInfo.barCode)
    }
}
