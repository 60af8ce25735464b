/*
 * Forwards a successful stock-check response to the callback as is, widening it to nullable.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.usecase.goods.CheckSoldOutUseCase

internal class CheckOrderStockSuccessLambda(
  private val onSuccess: (CheckSoldOutUseCase.CheckStockResp?) -> Unit,
) : (CheckSoldOutUseCase.CheckStockResp) -> Unit {
  override fun invoke(resp: CheckSoldOutUseCase.CheckStockResp) = onSuccess.invoke(resp)
}
