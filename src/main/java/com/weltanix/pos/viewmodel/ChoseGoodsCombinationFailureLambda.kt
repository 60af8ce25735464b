/*
 * Reports a failure's code, which may be null, and its message, with null replaced by "", to the
 * callback.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

internal class ChoseGoodsCombinationFailureLambda(
  private val onFailure: (String?, String?) -> Unit,
) : (Failure) -> Unit {
  override fun invoke(failure: Failure) = onFailure.invoke(failure.code, failure.message ?: "")
}
