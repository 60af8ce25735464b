/*
 * Re-runs promotion execution after a member login, but only while the shop state is PAY.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.pos.enums.ShopState

class MemberLoginPayAction(private val fragment: NormalPosFragment) : () -> Unit {
    override fun invoke() {
        if (ShopState.PAY == fragment.orderViewModel.shopStateLiveData.value) {
            fragment.orderViewModel.executePromotion()
        }
    }
}
