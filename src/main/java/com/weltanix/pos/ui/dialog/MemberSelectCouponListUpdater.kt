/*
 * A function object that forwards the list of selected coupon promotions, unchanged, to the
 * selected-coupon adapter via submitList; it holds no state besides that adapter.
 */
package com.weltanix.pos.ui.dialog

import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.pos.adapter.MemberSelectCouponAdapter

internal class MemberSelectCouponListUpdater(
    private val memberCouponSelectAdapter: MemberSelectCouponAdapter
) : (List<ExecutePromotion>) -> Unit {

    override fun invoke(selected: List<ExecutePromotion>) {
        memberCouponSelectAdapter.submitList(selected)
    }
}
