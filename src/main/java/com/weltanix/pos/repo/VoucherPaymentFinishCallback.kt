/*
 * Adapts finishOrder's String callback to onSuccess, reporting the generated promotions with the
 * finished flag true.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.ExecutePromotion

internal class VoucherPaymentFinishCallback(
    private val onSuccess: (List<ExecutePromotion>, Boolean) -> Unit,
    private val executePromotion: List<ExecutePromotion>
) : (String) -> Unit {
    /**
     * The message is ignored.
     */
    override fun invoke(message: String) {
        onSuccess.invoke(executePromotion, true)
    }
}
