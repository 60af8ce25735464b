/*
 * Forwards a successful ExecutePromotion unchanged to the wrapped onSuccess lambda, giving the
 * success side of fold a named type.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.ExecutePromotion

class GoodsDiscountSuccessCallback(
    val onSuccess: (ExecutePromotion) -> Unit
) : (ExecutePromotion) -> Unit {
    override fun invoke(executePromotion: ExecutePromotion) {
        onSuccess(executePromotion)
    }
}
