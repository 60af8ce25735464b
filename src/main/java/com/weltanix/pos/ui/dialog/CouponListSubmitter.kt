/*
 * Forwards each list of ExecutePromotion it receives to MemberCouponAdapter.submitList, so the
 * adapter can be fed through a plain function callback.
 */
package com.weltanix.pos.ui.dialog

import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.pos.adapter.MemberCouponAdapter

class CouponListSubmitter(
    private val couponAdapter: MemberCouponAdapter
): (List<ExecutePromotion>) -> Unit {
    override fun invoke(list: List<ExecutePromotion>) {
        couponAdapter.submitList(list)
    }
}
