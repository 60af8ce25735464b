/*
 * Handles a created scan-payment subject. It logs the subject code and orderNo, finishes the order
 * if it is fully settled, and then announces the payment by speech. onSuccess is never called
 * directly here; it is only handed to finishOrder inside ScanPaymentSuccessCallback.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.lib_data.remote.entity.ScanPaymentResp

class ScanPaymentSuccessHandler(
    private val orderModel: OrderModel,
    private val payRepository: PayRepository,
    private val executePromotionList: MutableList<ExecutePromotion>,
    private val payResult: ScanPaymentResp,
    private val onSuccess: () -> Unit
) : (String) -> Unit {
    override fun invoke(paySubjectCode: String) {
        PosLogger.log(
            "orderPay", "扫码支付生成支付科目成功$paySubjectCode orderNo:${orderModel.orderNo}"
        )
        // An order that is not settled is left open, with no partPayment call, unlike the
        // supplementary-payment path.
        if (orderModel.isSettledFinish) {
            payRepository.finishOrder(
                orderModel,
                executePromotionList,
                ScanPaymentSuccessCallback(onSuccess)
            )
        }

        // Speech runs whether or not the order was finished, right after finishOrder returns. The
        // labels are QuickPass, WeChat Pay and Alipay, and any other payWay value falls back to a
        // generic scan-payment label.
        payRepository.successSpeech(
            payResult.totalAmount,
            when (payResult.payWay) {
                "QUICK_PASS" -> "云闪付支付"
                "WECHAT" -> "微信支付"
                "ALIPAY" -> "支付宝支付"
                else -> "扫码支付"
            }
        )
    }
}
