/*
 * A function object that passes each list of coupon promotions it receives, unchanged, to the
 * coupon adapter through submitList.
 */
package com.weltanix.pos.ui.dialog

import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.pos.adapter.MemberCouponAdapter

internal class MemberCouponListUpdater(
    private val couponAdapter: MemberCouponAdapter
) : (List<ExecutePromotion>) -> Unit {

    override fun invoke(coupons: List<ExecutePromotion>) {
        couponAdapter.submitList(coupons)
    }
}
