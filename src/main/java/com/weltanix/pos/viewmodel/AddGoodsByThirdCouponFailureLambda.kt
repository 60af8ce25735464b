/*
 * Forwards a failure's message to the callback, substituting an empty string for null, then
 * returns the failure unchanged.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

internal class AddGoodsByThirdCouponFailureLambda(
  private val onFailure: (String) -> Unit,
) : (Failure) -> Any {
  override fun invoke(failure: Failure): Any {
    onFailure.invoke(failure.message ?: "")
    return failure
  }
}
