/*
 * Forwards each ExecutePromotion list to MemberSelectCouponAdapter.submitList. This keeps the
 * selection adapter's list apart from the one CouponListSubmitter fills.
 */
package com.weltanix.pos.ui.dialog

import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.pos.adapter.MemberSelectCouponAdapter

class SelectCouponListSubmitter(
    private val memberCouponSelectAdapter: MemberSelectCouponAdapter
): (List<ExecutePromotion>) -> Unit {
    override fun invoke(list: List<ExecutePromotion>) {
        memberCouponSelectAdapter.submitList(list)
    }
}
