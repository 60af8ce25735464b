/*
 * Yields the pay subject name of one promotion detail, on each call.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.PromotionDetail

class CouponDetailName(private val detail: PromotionDetail) : () -> String {
    override fun invoke() = detail.paySubjectName
}
