package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.usecase.subject.GeneratePromotionResponse

class GeneratePromotionSuccessHandler(
    private val viewModel: QuickPayViewModel, private val onSuccess: ((List<com.weltanix.lib_data.remote.entity.ExecutePromotion>, List<com.weltanix.lib_data.remote.entity.ExecutePromotion>, List<com.weltanix.lib_data.remote.entity.ExecutePromotion>) -> Unit)?
) : Function1<GeneratePromotionResponse, GeneratePromotionResponse> {
    override fun invoke(it: GeneratePromotionResponse): GeneratePromotionResponse {
        // Clearing first means the stored promotions are exactly this response's executed list.
        viewModel.clearExecutePromotion()
        viewModel.addPromotion(it.alreadyExecutePromotion)
        // An empty list leaves orderLock as it was; this never unlocks.
        if (it.alreadyExecutePromotion.isNotEmpty()) viewModel.currentOrder.orderLock = true
        viewModel.optionExecutePromotionData.value = it.choosePromotion
        viewModel.currentOrder.promotionExecuting = false
        // The dialog list goes either to the callback or to the dialog event, never both.
        if (onSuccess != null) onSuccess.invoke(it.choosePromotion, it.alreadyExecutePromotion, it.chooseDialogPromotion) else viewModel.optionExecutePromotionDialogEvent.value =
            it.chooseDialogPromotion

        viewModel.executeHistoryPromotion.clear()
        viewModel.executeHistoryPromotion.addAll(it.alreadyExecutePromotion)
        return it
    }
}
