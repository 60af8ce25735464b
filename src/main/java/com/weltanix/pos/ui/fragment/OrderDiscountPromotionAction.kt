/*
 * A callback bound to one executed promotion that resets the current order's discount when that
 * promotion is the order discount.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import java.math.BigDecimal

class OrderDiscountPromotionAction(
    private val promotion: ExecutePromotion,
    private val fragment: NormalPosFragment
) : () -> Unit {
    override fun invoke() {
        // Only the ORDERDISCOUNT subject code sets discountNum to 100 and clears orderLock; any
        // other code leaves the order unchanged.
        if (promotion.promotionCode == SubjectType.ORDERDISCOUNT.subjectCode) {
            fragment.orderViewModel.currentOrder.discountNum = BigDecimal("100")
            fragment.orderViewModel.currentOrder.orderLock = false
        }
    }
}
