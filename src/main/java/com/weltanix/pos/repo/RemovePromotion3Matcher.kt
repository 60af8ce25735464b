/*
 * Matches entries equal to the promotion it was built with; RemovePromotion3 uses it as its
 * removeIf test.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.ExecutePromotion

internal class RemovePromotion3Matcher
(
    private val promotion: ExecutePromotion
) : (ExecutePromotion) -> Boolean {
    override fun invoke(entry: ExecutePromotion): Boolean {
        return entry == promotion
    }
}
