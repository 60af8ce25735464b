/*
 * When invoked, sends the default LCD text through the core server and sets the page LiveData back
 * to NORMAL.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.pos.R
import com.weltanix.pos.enums.NormalPage

class ResetDisplayAction(private val fragment : QuickPaymentFragment) : () -> Unit {
    override fun invoke() {
        fragment.normalMainViewModel.coreServer
            .sendMessage(fragment.getString(R.string.lcd_default))
        fragment.normalMainViewModel.pageTypeLiveData.value = NormalPage.NORMAL
    }
}
