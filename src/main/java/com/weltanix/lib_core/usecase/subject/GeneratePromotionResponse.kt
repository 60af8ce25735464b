package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_data.remote.entity.ExecutePromotion

/**
 * Groups executed promotions into three lists, each defaulting to a fresh empty list.
 */
data class GeneratePromotionResponse(
    var alreadyExecutePromotion: List<ExecutePromotion> = mutableListOf()
    , var choosePromotion: List<ExecutePromotion> = mutableListOf()
    , var chooseDialogPromotion: List<ExecutePromotion> = mutableListOf()
)
