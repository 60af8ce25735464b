/*
 * Holds three mutable lists of ExecutePromotion, one each for already-executed, chosen and
 * dialog-chosen promotions.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_data.remote.entity.ExecutePromotion

data class GeneratePromotionResponse(
    var alreadyExecutePromotion: MutableList<ExecutePromotion> = mutableListOf()
    , var choosePromotion: MutableList<ExecutePromotion> = mutableListOf()
    , var chooseDialogPromotion: MutableList<ExecutePromotion> = mutableListOf()
)
