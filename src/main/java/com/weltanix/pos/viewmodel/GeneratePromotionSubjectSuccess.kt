package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.usecase.subject.GeneratePromotionResponse
import com.weltanix.lib_data.remote.entity.ExecutePromotion

internal class GeneratePromotionSubjectSuccess(
    private val viewModel: OrderViewModel,
    private val onSuccess: ((List<ExecutePromotion>, List<ExecutePromotion>, List<ExecutePromotion>) -> Unit)?
) : (GeneratePromotionResponse) -> GeneratePromotionResponse {
    override fun invoke(it: GeneratePromotionResponse): GeneratePromotionResponse {
        // Clearing first makes this run replace the applied promotions rather than add to them.
        viewModel.clearExecutePromotion()
        viewModel.addPromotion(it.alreadyExecutePromotion)
        if (it.alreadyExecutePromotion.isNotEmpty()) {
            // Lock only when at least one promotion was applied; an empty list leaves orderLock
            // unchanged.
            viewModel.currentOrder.orderLock = true
        }
        viewModel.optionExecutePromotionData.value = it.choosePromotion
        viewModel.currentOrder.promotionExecuting = false
        // A supplied onSuccess receives the dialog list, and no dialog event is posted.
        if (onSuccess != null) {
            onSuccess.invoke(it.choosePromotion, it.alreadyExecutePromotion, it.chooseDialogPromotion)
        } else {
            viewModel.optionExecutePromotionDialogEvent.value = it.chooseDialogPromotion
        }
        // History ends up equal to this run's applied promotions.
        viewModel.executeHistoryPromotion.clear()
        viewModel.executeHistoryPromotion.addAll(it.alreadyExecutePromotion)
        return it
    }

}
