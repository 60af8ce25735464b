/*
 * On a successful platform coupon back-out, detaches the third-party coupon from the goods item
 * that holds it, then removes the promotion through the repository and calls onSuccess.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion

/**
 * 平台券 - 撤销的成功处理器
 */
internal class BackOutPlatformCouponSuccessHandler(
    private val order: OrderModel,
    private val repository: PayRepository,
    private val promotion: ExecutePromotion,
    private val executeHistoryList: MutableList<ExecutePromotion>,
    private val onSuccess: () -> Unit
) : (BaseResp) -> Unit {
    override fun invoke(resp: BaseResp) {
        //清除第三方券
        val certificateNo = promotion.extra?.certificateNo
        // Only the first goods item whose coupon certificateNo equals the promotion's is cleared,
        // and if none match nothing changes. If the promotion has no certificateNo, the first item
        // with no coupon, or with a coupon lacking one, matches.
        order.goodsList.find {
            certificateNo == it.thirdCoupon?.certificateNo
        }?.thirdCoupon = null
        repository.removeSubject(promotion, order, executeHistoryList)
        onSuccess()
    }
}
