/*
 * Applies a generated promotion response to the view model in a fixed order: clears the executed
 * promotions, adds the already-executed ones, publishes the optional choices, clears
 * promotionExecuting, then calls onSuccess or raises the dialog event, and finally replaces
 * executeHistoryPromotion.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.usecase.subject.GeneratePromotionResponse

class GeneratePromotionSuccessHandler(
    private val viewModel: QuickPayViewModel, private val onSuccess: ((List<com.weltanix.lib_data.remote.entity.ExecutePromotion>, List<com.weltanix.lib_data.remote.entity.ExecutePromotion>, List<com.weltanix.lib_data.remote.entity.ExecutePromotion>) -> Unit)?
) : Function1<GeneratePromotionResponse, GeneratePromotionResponse> {
    override fun invoke(response: GeneratePromotionResponse): GeneratePromotionResponse {
        viewModel.clearExecutePromotion()
        viewModel.addPromotion(response.alreadyExecutePromotion)
        // Any executed promotion locks the order; an empty list leaves orderLock as it was.
        if (response.alreadyExecutePromotion.isNotEmpty()) viewModel.currentOrder.orderLock = true
        viewModel.optionExecutePromotionData.value = response.choosePromotion
        viewModel.currentOrder.promotionExecuting = false
        // When onSuccess is present, the dialog event is not set.
        if (onSuccess != null) onSuccess.invoke(response.choosePromotion, response.alreadyExecutePromotion, response.chooseDialogPromotion) else viewModel.optionExecutePromotionDialogEvent.value =
            response.chooseDialogPromotion

        viewModel.executeHistoryPromotion.clear()
        viewModel.executeHistoryPromotion.addAll(response.alreadyExecutePromotion)
        return response
    }
}
