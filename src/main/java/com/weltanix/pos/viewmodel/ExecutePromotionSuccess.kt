/*
 * On a successful promotion response, logs the order number and hands the response and both
 * callbacks to generatePromotionSubject. The promotionExecuting flag is not touched here; of the
 * handlers shown, GeneratePromotionSubjectSuccess and GeneratePromotionSubjectFailure are the ones
 * that clear it.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.lib_data.remote.entity.PromotionResp

internal class ExecutePromotionSuccess(
    private val viewModel: OrderViewModel,
    private val onSuccess: ((List<ExecutePromotion>, List<ExecutePromotion>, List<ExecutePromotion>) -> Unit)?,
    private val onFailure: ((String) -> Unit)?
) : (PromotionResp) -> Unit {
    override fun invoke(resp: PromotionResp) {
        PosLogger.log("shop", "执行促销成功 orderNo:${viewModel.currentOrder.orderNo}")
        viewModel.generatePromotionSubject(resp, onSuccess, onFailure)
    }

}
