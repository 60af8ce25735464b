/*
 * Callback given to finishOrder for a supplementary payment; it ignores the String and reports the
 * stored promotion to onSuccess with true.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.ExecutePromotion

class SupplementPaymentSpeechCallback(
    private val onSuccess: (ExecutePromotion, Boolean) -> Unit,
    private val executePromotion: ExecutePromotion
) : (String) -> Unit {
    override fun invoke(message: String) {
        onSuccess(executePromotion, true)
    }
}
