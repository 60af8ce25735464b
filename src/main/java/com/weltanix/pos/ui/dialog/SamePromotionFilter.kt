/*
 * A predicate that matches every promotion sharing the promotionId of the one given at
 * construction, including that promotion itself and any duplicates.
 */
package com.weltanix.pos.ui.dialog

import com.weltanix.lib_data.remote.entity.ExecutePromotion

class SamePromotionFilter(
    private val deletePromotion: ExecutePromotion
) : (ExecutePromotion) -> Boolean {
    override fun invoke(promotion: ExecutePromotion): Boolean {
        return promotion.promotionId == deletePromotion.promotionId
    }
}
