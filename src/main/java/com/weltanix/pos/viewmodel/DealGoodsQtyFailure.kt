/*
 * Left branch of the quantity-change fold; its empty body leaves all state unchanged on failure.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

internal object DealGoodsQtyFailure : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
    }
}
