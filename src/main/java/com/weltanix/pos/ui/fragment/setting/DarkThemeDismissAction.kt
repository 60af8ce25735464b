/*
 * Callback that only calls the fragment's restoreBackgroundSetting.
 */
package com.weltanix.pos.ui.fragment.setting

internal class DarkThemeDismissAction(
    val fragment: GeneralSettingFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.restoreBackgroundSetting()
    }
}
