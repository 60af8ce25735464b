/*
 * Adapts finishOrder's String callback for coupon verification: ignores the message and reports
 * the verified promotion list with true.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.ExecutePromotion

internal class ThirdCouponSpeechCallback(
    private val onSuccess: (List<ExecutePromotion>, Boolean) -> Unit,
    private val executePromotion: List<ExecutePromotion>,
) : (String) -> Unit {
    override fun invoke(message: String) = onSuccess(executePromotion, true)
}
