/*
 * Handles a third-party coupon verification that returned promotions. It computes what the order
 * still owes after payments and discounts, and finishes the order when less than one cent remains.
 * Otherwise it reports the promotions with false and starts a part payment. A success toast
 * follows either way.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_core.usecase.subject.CouponVerifySubjectParams
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.pos.util.ToastUtil
import java.math.BigDecimal

internal class ThirdCouponVerifiedHandler(
    private val params: CouponVerifySubjectParams,
    private val repository: PayRepository,
    private val executePromotionList: MutableList<ExecutePromotion>,
    private val onSuccess: (List<ExecutePromotion>, Boolean) -> Unit,
) : (List<ExecutePromotion>) -> Unit {
    override fun invoke(executePromotion: List<ExecutePromotion>) {
        // 剩余未付金额不足一分时结束订单
        val orderNeedDiscount =
            params.order.orderTotalAmount - params.order.actualPayAmount - params.order.orderDiscountAmount
        // The < comparison uses compareTo, so scale is ignored and a negative remainder also
        // finishes; e.g. 100.00 − 60.00 − 40.00 = 0.00 finishes, while 100.00 − 60.00 − 30.00 =
        // 10.00 goes to part payment.
        if (orderNeedDiscount < BigDecimal("0.01")) {
            // finishOrder receives the shared executePromotionList, while onSuccess later receives
            // only this verification's promotions through ThirdCouponSpeechCallback.
            repository.finishOrder(
                params.order, executePromotionList, ThirdCouponSpeechCallback(onSuccess, executePromotion)
            )
        } else {
            // onSuccess runs before partPayment is started, flagged false; the true flag comes
            // only through the finish path.
            onSuccess(executePromotion, false)
            repository.partPayment(params.order)
        }
        ToastUtil.successToast("核销成功")
    }
}
