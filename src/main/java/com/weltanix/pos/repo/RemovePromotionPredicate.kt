/*
 * Returns true for an entry equal to the stored promotion, using equals rather than identity.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.ExecutePromotion

/** 处理撤销优惠时的过滤条件 */
class RemovePromotionPredicate(val promotion: ExecutePromotion) :
    (ExecutePromotion) -> Boolean {
    override fun invoke(entry: ExecutePromotion): Boolean {
        return entry == promotion
    }
}
