/*
 * A function object that passes each member-card list it receives straight to the card adapter's
 * submitList, with no filtering.
 */
package com.weltanix.pos.ui.dialog

import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.pos.adapter.MemberCardAdapter

internal class MemberCardListUpdater(
    private val memberCardAdapter: MemberCardAdapter
) : (List<MemberCardInfo>) -> Unit {

    override fun invoke(cards: List<MemberCardInfo>) {
        memberCardAdapter.submitList(cards)
    }
}
