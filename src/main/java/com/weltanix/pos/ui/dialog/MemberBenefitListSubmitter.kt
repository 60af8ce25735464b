/*
 * Forwards each MemberBenefit list to MemberBenefitAdapter.submitList, so the adapter can be fed
 * through a plain function callback.
 */
package com.weltanix.pos.ui.dialog

import com.weltanix.lib_data.remote.entity.MemberBenefit
import com.weltanix.pos.adapter.MemberBenefitAdapter

class MemberBenefitListSubmitter(
    private val benefitAdapter: MemberBenefitAdapter
): (List<MemberBenefit>) -> Unit {
    override fun invoke(list: List<MemberBenefit>) {
        benefitAdapter.submitList(list)
    }
}
