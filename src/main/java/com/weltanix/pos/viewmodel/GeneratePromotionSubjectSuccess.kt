/*
 * Applies a generated promotion response to the view model. It clears and re-adds the executed
 * promotions and stores the selectable ones. It ends the executing state, then calls onSuccess or,
 * without one, raises the dialog event. Finally it resets the history to the executed list.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.usecase.subject.GeneratePromotionResponse
import com.weltanix.lib_data.remote.entity.ExecutePromotion

internal class GeneratePromotionSubjectSuccess(
    private val viewModel: OrderViewModel,
    private val onSuccess: ((List<ExecutePromotion>, List<ExecutePromotion>, List<ExecutePromotion>) -> Unit)?
) : (GeneratePromotionResponse) -> GeneratePromotionResponse {
    override fun invoke(response: GeneratePromotionResponse): GeneratePromotionResponse {
        viewModel.clearExecutePromotion()
        viewModel.addPromotion(response.alreadyExecutePromotion)
        if (response.alreadyExecutePromotion.isNotEmpty()) {
            // The order is locked only when at least one promotion was executed; an empty list
            // leaves orderLock as it was.
            viewModel.currentOrder.orderLock = true
        }
        viewModel.optionExecutePromotionData.value = response.choosePromotion
        // The flag is cleared before onSuccess runs, so the callback already sees the order as not
        // executing.
        viewModel.currentOrder.promotionExecuting = false
        if (onSuccess != null) {
            onSuccess.invoke(response.choosePromotion, response.alreadyExecutePromotion, response.chooseDialogPromotion)
        } else {
            viewModel.optionExecutePromotionDialogEvent.value = response.chooseDialogPromotion
        }
        viewModel.executeHistoryPromotion.clear()
        viewModel.executeHistoryPromotion.addAll(response.alreadyExecutePromotion)
        return response
    }

}
