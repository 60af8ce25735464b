/*
 * Yields one promotion entry's promotion name as stored, on each call.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.PromotionDetailInfo

class CouponPromotionName(private val info: PromotionDetailInfo) : () -> String {
    override fun invoke() = info.promotionName
}
