package com.weltanix.pos.viewmodel

import com.weltanix.lib_alipay.entity.AlipayMemberInfo
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_data.remote.entity.QueryMemberCardResp

/**
 * The query-member-card success callback used by [OrderViewModel.startAlipayService].
 * If the member card query succeeds with results, stores the first card
 * in the viewModel, sets the order's execute type, logs the success,
 * and triggers a promotion execution (which itself triggers the payment
 * via [AlipayPromotionFailedPay] / [AlipayPromotionSucceededPay]).
 * Otherwise it scan-pays with the member's barcode, as a failed query does.
 */
internal class AlipayMemberCardResponse(
    private val viewModel: OrderViewModel,
    private val scanPayment: (String) -> Unit,
    private val memberInfo: AlipayMemberInfo
) : (QueryMemberCardResp) -> Unit {
    override fun invoke(memberCardResp: QueryMemberCardResp) {
        // On a failed request or an empty card list, payment is started with barCode alone.
        if (memberCardResp.isRequestSuccess && !memberCardResp.list.isEmpty()) {
            // Only the first card is used, and it is stored in both the LiveData and
            // payRepository.
            viewModel.memberCardInfo.value = memberCardResp.list[0]
            viewModel.payRepository.memberCardInfo = memberCardResp.list[0]
            viewModel.currentOrder.executeType = 2
            PosLogger.log("orderPay", "获取碰一碰会员信息成功${memberCardResp.list[0]}")
            // Payment is deferred to the promotion callbacks, and both of them call scanPayment.
            viewModel.executePromotion(
                AlipayPromotionFailedPay(scanPayment, memberInfo),
                AlipayPromotionSucceededPay(scanPayment, memberInfo)
            )
        } else {
            scanPayment(memberInfo.barCode)
        }
    }
}
