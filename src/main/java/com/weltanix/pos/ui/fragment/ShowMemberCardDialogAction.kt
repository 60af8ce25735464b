/*
 * Captures card info at construction and, when invoked, opens the member quick-pay dialog with
 * that card.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_data.remote.entity.MemberCardInfo

class ShowMemberCardDialogAction(
    private val fragment : QuickPaymentFragment,
    private val cardInfo: MemberCardInfo) : () -> Unit {
    override fun invoke() {
        fragment.memberQuickPayDialog.showDialog(cardInfo)
    }
}
