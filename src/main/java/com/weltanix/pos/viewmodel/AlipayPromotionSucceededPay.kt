package com.weltanix.pos.viewmodel

import com.weltanix.lib_alipay.entity.AlipayMemberInfo
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_data.remote.entity.ExecutePromotion

/**
 * The success branch of [OrderViewModel.executePromotion] used by
 * [OrderViewModel.startAlipayService]. When the Alipay member
 * promotion succeeds, it logs the result and initiates scan-payment
 * with the member's barcode.
 */
internal class AlipayPromotionSucceededPay(
    private val scanPayment: (String) -> Unit,
    private val memberInfo: AlipayMemberInfo
) : (List<ExecutePromotion>, List<ExecutePromotion>, List<ExecutePromotion>) -> Unit {
    override fun invoke(
        optionExecutePromotionList: List<ExecutePromotion>,
        alreadyExecutePromotionList: List<ExecutePromotion>,
        promotions: List<ExecutePromotion>
    ) {
        // All three promotion lists are ignored. Like the failure branch, this only logs and pays
        // with barCode, so payment goes ahead either way.
        PosLogger.log("orderPay", "碰一碰会员营销执行成功，开始支付")
        scanPayment(memberInfo.barCode)
    }
}
