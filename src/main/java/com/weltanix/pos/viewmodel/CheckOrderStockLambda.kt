/*
 * Routes a stock-check result to the single success callback on both paths, so the caller never
 * receives a Failure.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.usecase.goods.CheckSoldOutUseCase

internal class CheckOrderStockLambda(
  private val onSuccess: (CheckSoldOutUseCase.CheckStockResp?) -> Unit,
) : (Either<Failure, CheckSoldOutUseCase.CheckStockResp>) -> Unit {
  override fun invoke(either: Either<Failure, CheckSoldOutUseCase.CheckStockResp>) {
    // On failure, a default CheckStockResp replaces the error; on success, the real response is
    // forwarded.
    either.fold(
      CheckOrderStockFailureLambda(onSuccess),
      CheckOrderStockSuccessLambda(onSuccess),
    )
  }
}
