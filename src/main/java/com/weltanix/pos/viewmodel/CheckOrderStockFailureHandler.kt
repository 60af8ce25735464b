package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.usecase.goods.CheckSoldOutUseCase

class CheckOrderStockFailureHandler(
    private val onSuccess: (CheckSoldOutUseCase.CheckStockResp) -> Unit
) : Function1<Failure, Unit> {
    /**
     * The failure itself is dropped; its message is neither logged nor passed on.
     */
    override fun invoke(failure: Failure) {
        // A failed stock check is reported as an all-default response
        onSuccess(CheckSoldOutUseCase.CheckStockResp())
    }
}
