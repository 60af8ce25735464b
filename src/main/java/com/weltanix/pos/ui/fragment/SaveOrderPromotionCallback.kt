/*
 * Receives the three promotion lists once promotions have run, ignores them, then dismisses the
 * loading dialog and calls onSuccess.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_data.remote.entity.ExecutePromotion

class SaveOrderPromotionCallback(
    private val fragment : QuickPaymentFragment,
    private val onSuccess : () -> Unit) : (List<ExecutePromotion>, List<ExecutePromotion>, List<ExecutePromotion>) -> Unit {
    /**
     * Empty or filled lists give the same result, since none of them is read.
     */
    override fun invoke(
        lstPromotion: List<ExecutePromotion>,
        lstBillPromotion: List<ExecutePromotion>,
        lstItemPromotion: List<ExecutePromotion>
    ) {
        fragment.loadingDialog.dismiss()
        onSuccess.invoke()
    }
}
