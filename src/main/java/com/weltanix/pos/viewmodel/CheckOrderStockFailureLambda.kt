/*
 * Turns any failure into a default-constructed stock response passed to the success callback, so
 * the failure itself is dropped.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.usecase.goods.CheckSoldOutUseCase

internal class CheckOrderStockFailureLambda(
  private val onSuccess: (CheckSoldOutUseCase.CheckStockResp?) -> Unit,
) : (Failure) -> Unit {
  override fun invoke(failure: Failure) = onSuccess.invoke(CheckSoldOutUseCase.CheckStockResp())
}
