/*
 * Saves the chosen home background style and the current order, then opens the login screen and
 * finishes the host activity; with no attached activity both steps are skipped.
 */
package com.weltanix.pos.ui.fragment.setting

import android.content.Intent

import com.weltanix.pos.ui.LoginActivity
import com.weltanix.pos.util.MMKVUtil

internal class ChangeThemeHintLambda(
    val fragment: GeneralSettingFragment
) : Function1<Int, Unit> {
    override fun invoke(style: Int) {
        MMKVUtil.homeBackgroundStyle = style
        fragment.orderViewModel.saveOrder()
        val intent = Intent(fragment.context, LoginActivity::class.java)
        fragment.activity?.startActivity(intent)
        fragment.activity?.finish()
    }
}
