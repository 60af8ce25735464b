/*
 * Treats a discount-clearing failure as success by calling the same no-argument callback.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

internal class ClearDiscountFailureLambda(
  private val onSuccess: () -> Unit,
) : (Failure) -> Unit {
  override fun invoke(failure: Failure) = onSuccess.invoke()
}
