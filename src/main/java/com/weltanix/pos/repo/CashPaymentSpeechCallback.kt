/*
 * Adapts finishOrder's String callback to the cash onSuccess callback: ignores the message and
 * reports the stored promotion with true.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.ExecutePromotion

internal class CashPaymentSpeechCallback(
    private val onSuccess: (ExecutePromotion, Boolean) -> Unit,
    private val executePromotion: ExecutePromotion,
) : (String) -> Unit {
    override fun invoke(message: String) = onSuccess(executePromotion, true)
}
