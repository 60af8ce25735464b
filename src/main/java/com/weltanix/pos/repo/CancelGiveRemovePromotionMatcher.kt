/*
 * Predicate that is true only for entries equal to the held promotion under ExecutePromotion's
 * equals.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.ExecutePromotion

internal class CancelGiveRemovePromotionMatcher
(
    private val promotion: ExecutePromotion
) : (ExecutePromotion) -> Boolean {
    override fun invoke(entry: ExecutePromotion): Boolean {
        return entry == promotion
    }
}
