/*
 * Turns one promotion entry's actual receipt amount into text through the transform extension, on
 * each call.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_data.remote.entity.PromotionDetailInfo

class CouponPromotionAmount(private val info: PromotionDetailInfo) : () -> String {
    override fun invoke() = info.actualReceiptAmount.transform()
}
