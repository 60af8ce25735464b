/*
 * Success branch for running promotions: logs the order number, then passes the response and both
 * callbacks to the view model's generatePromotionSubject. This handler itself neither calls the
 * callbacks nor clears promotionExecuting.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.log.PosLogger

class ExecutePromotionSuccessHandler(
    private val viewModel: QuickPayViewModel,
    private val onSuccess: ((
        List<com.weltanix.lib_data.remote.entity.ExecutePromotion>,
        List<com.weltanix.lib_data.remote.entity.ExecutePromotion>,
        List<com.weltanix.lib_data.remote.entity.ExecutePromotion>
    ) -> Unit)?, private val onFailure: ((String) -> Unit)?
) : Function1<com.weltanix.lib_data.remote.entity.PromotionResp, Unit> {
    override fun invoke(resp: com.weltanix.lib_data.remote.entity.PromotionResp) {
        PosLogger.log("shop", "执行促销成功 orderNo:${viewModel.currentOrder.orderNo}")
        viewModel.generatePromotionSubject(resp, onSuccess, onFailure)
    }
}
