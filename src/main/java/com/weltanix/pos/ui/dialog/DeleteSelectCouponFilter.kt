/*
 * A predicate that is true for any promotion whose promotionId equals the stored promotion's; no
 * other fields are compared.
 */
package com.weltanix.pos.ui.dialog

import com.weltanix.lib_data.remote.entity.ExecutePromotion

internal class DeleteSelectCouponFilter(
    private val deletePromotion: ExecutePromotion
) : (ExecutePromotion) -> Boolean {

    override fun invoke(promotion: ExecutePromotion): Boolean {
        return promotion.promotionId == deletePromotion.promotionId
    }
}
