/*
 * Success branch of the stock check, passing the returned CheckStockResp unchanged to onSuccess.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.usecase.goods.CheckSoldOutUseCase

class CheckOrderStockSuccessHandler(
    private val onSuccess: (CheckSoldOutUseCase.CheckStockResp) -> Unit
) : Function1<CheckSoldOutUseCase.CheckStockResp, Unit> {
    override fun invoke(resp: CheckSoldOutUseCase.CheckStockResp) {
        onSuccess(resp)
    }
}
