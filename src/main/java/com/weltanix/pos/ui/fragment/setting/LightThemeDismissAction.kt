/*
 * Callback whose only action is the fragment's restoreBackgroundSetting.
 */
package com.weltanix.pos.ui.fragment.setting

internal class LightThemeDismissAction(
    val fragment: GeneralSettingFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.restoreBackgroundSetting()
    }
}
