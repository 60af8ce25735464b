/*
 * Accepts a goods-quantity failure and ignores it, doing nothing.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

internal object DealGoodsQtyFailureLambda : (Failure) -> Unit {
  override fun invoke(failure: Failure) {
  }
}
