/*
 * Calls the callback, then returns the received string as the fold result.
 */
package com.weltanix.pos.viewmodel

internal class ClearDiscountSuccessLambda(
  private val onSuccess: () -> Unit,
) : (String) -> Any {
  override fun invoke(value: String): Any {
    onSuccess.invoke()
    return value
  }
}
