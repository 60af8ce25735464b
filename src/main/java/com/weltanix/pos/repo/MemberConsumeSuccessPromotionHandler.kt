/*
 * Continues a member payment once its promotion entry exists. It logs the entry, finishes or
 * part-pays the order depending on isSettledFinish, and announces the promotion amount by speech
 * in either case.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion

/** 处理执行优惠成功后的业务 */
class MemberConsumeSuccessPromotionHandler(
    private val orderModel: OrderModel,
    private val repository: PayRepository,
    private val executePromotionList: MutableList<ExecutePromotion>,
    private val onSuccess: (ExecutePromotion, Boolean) -> Unit
) : (ExecutePromotion) -> Unit {
    override fun invoke(executePromotion: ExecutePromotion) {
        PosLogger.log(
            "orderPay",
            "生成会员支付科目成功 ${executePromotion.toJson()}, orderNo:${orderModel.orderNo}"
        )
        // Here onSuccess is wrapped in MemberConsumeFinishedHandler, so it runs only when
        // finishOrder calls that handler.
        if (orderModel.isSettledFinish) {
            repository.finishOrder(
                orderModel,
                executePromotionList,
                MemberConsumeFinishedHandler(onSuccess, executePromotion)
            )
        } else {
            // Unlike GiftCardPaySuccessCallback, this branch requests partPayment before onSuccess
            // reports false.
            repository.partPayment(orderModel)
            onSuccess(executePromotion, false)
        }
        // This is called without waiting for finishOrder's handler.
        repository.successSpeech(executePromotion.promotionAmount.transform(), "会员支付")
    }
}
