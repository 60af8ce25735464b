/*
 * Forwards each MemberCardInfo list to MemberCardAdapter.submitList, so the adapter can be fed
 * through a plain function callback.
 */
package com.weltanix.pos.ui.dialog

import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.pos.adapter.MemberCardAdapter

class MemberCardListSubmitter(
    private val memberCardAdapter: MemberCardAdapter
): (List<MemberCardInfo>) -> Unit {
    override fun invoke(list: List<MemberCardInfo>) {
        memberCardAdapter.submitList(list)
    }
}
