/*
 * Routes a stock-check result to a single callback: fold sends a Failure to
 * CheckOrderStockFailureHandler, which substitutes a default CheckStockResp, and a success to
 * CheckOrderStockSuccessHandler, so onSuccess fires in both cases.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.usecase.goods.CheckSoldOutUseCase

class CheckOrderStockHandler(
    private val onSuccess: (CheckSoldOutUseCase.CheckStockResp) -> Unit
) : (Either<Failure, CheckSoldOutUseCase.CheckStockResp>) -> Unit {
    override fun invoke(either: Either<Failure, CheckSoldOutUseCase.CheckStockResp>) {
        either.fold(CheckOrderStockFailureHandler(onSuccess), CheckOrderStockSuccessHandler(onSuccess))
    }
}
