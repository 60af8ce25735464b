/*
 * Yields one promotion entry's count exactly as stored, on each call.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.PromotionDetailInfo

class CouponPromotionCount(private val info: PromotionDetailInfo) : () -> String {
    override fun invoke() = info.count
}
