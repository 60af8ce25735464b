/*
 * Points the member payment dialog's single RecyclerView at the coupon adapter or the benefit
 * adapter, picked by the Boolean argument, and sets one shared empty-state group to match. The
 * empty state reads the chosen adapter's currentList at the moment of the call, so it reflects
 * only lists submitted before the switch. Both tabs reuse groupCouponEmpty and tvCouponEmpty; only
 * the message and the icon's visibility differ.
 */
package com.weltanix.pos.ui.dialog

import com.weltanix.lib_base.extension.dip2px
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.invisible
import com.weltanix.lib_base.extension.visible
import com.weltanix.pos.adapter.MemberBenefitAdapter
import com.weltanix.pos.adapter.MemberCouponAdapter
import com.weltanix.pos.databinding.DialogMemberPaymentBinding
import com.weltanix.pos.view.GapNoSpanItemDecoration

class CouponOrBenefitSwitch(
    private val binding: DialogMemberPaymentBinding,
    private val couponAdapter: MemberCouponAdapter,
    private val benefitAdapter: MemberBenefitAdapter,
) : (Boolean) -> Unit {
    override fun invoke(couponSelected: Boolean) {
        if (couponSelected) {
            binding.recyclerCoupon.run {
                adapter = couponAdapter
                // Only the first pick adds the gap, so switching tabs does not stack more gaps.
                if (itemDecorationCount == 0) addItemDecoration(
                    GapNoSpanItemDecoration(
                        4f.dip2px().toInt()
                    )
                )
            }
            // This check runs after the adapter is set. An empty coupon list shows the group, the
            // icon and the coupon message.
            if (couponAdapter.currentList.isEmpty()) {
                binding.groupCouponEmpty.visible()
                binding.ivCouponEmpty.visible()
                binding.tvCouponEmpty.text = "暂无优惠卷可用"
            } else {
                binding.groupCouponEmpty.gone()
            }
        } else {
            // No decoration is added here, so a gap added earlier by the coupon branch stays on
            // the RecyclerView.
            binding.recyclerCoupon.adapter = benefitAdapter
            if (benefitAdapter.currentList.isEmpty()) {
                binding.groupCouponEmpty.visible()
                // For benefits the group is shown but the icon is hidden, leaving only the
                // message.
                binding.ivCouponEmpty.invisible()
                binding.tvCouponEmpty.text = "暂无权益享受"
            } else {
                binding.groupCouponEmpty.gone()
            }
        }
    }
}
