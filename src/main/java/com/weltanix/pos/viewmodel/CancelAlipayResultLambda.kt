/*
 * Receives the cancel result, failure or string, and ignores both sides of it.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure

internal object CancelAlipayResultLambda : (Either<Failure, String?>) -> Unit {
  override fun invoke(either: Either<Failure, String?>) {
  }
}
