/*
 * Calls the one callback whether clearing the discount fails or succeeds, so the caller cannot
 * tell the outcomes apart.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure

internal class ClearDiscountLambda(
  private val onSuccess: () -> Unit,
) : (Either<Failure, String>) -> Unit {
  override fun invoke(either: Either<Failure, String>) {
    either.fold(
      ClearDiscountFailureLambda(onSuccess),
      ClearDiscountSuccessLambda(onSuccess),
    )
  }
}
