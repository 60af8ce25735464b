package com.weltanix.pos.viewmodel

import com.weltanix.lib_alipay.entity.AlipayMemberInfo
import com.weltanix.lib_base.util.log.PosLogger

/**
 * The failure branch of [OrderViewModel.executePromotion] used by
 * [OrderViewModel.startAlipayService]. When the Alipay member
 * promotion fails, it logs the failure and falls back to direct
 * scan-payment with the member's barcode.
 */
internal class AlipayPromotionFailedPay(
    private val scanPayment: (String) -> Unit,
    private val memberInfo: AlipayMemberInfo
) : (String) -> Unit {
    override fun invoke(message: String) {
        PosLogger.log("orderPay", "碰一碰会员营销执行失败，直接进行支付")
        // The failure message is ignored; payment proceeds with barCode, so a promotion failure
        // does not stop checkout.
        scanPayment(memberInfo.barCode)
    }
}
