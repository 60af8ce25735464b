/*
 * Predicate for RemovePromotion4 that is true when an entry equals the stored promotion under
 * equals.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.ExecutePromotion

internal class RemovePromotion4Matcher
(
    private val promotion: ExecutePromotion
) : (ExecutePromotion) -> Boolean {
    override fun invoke(entry: ExecutePromotion): Boolean {
        return entry == promotion
    }
}
