/*
 * No-argument callback that delegates to the fragment's restoreBackgroundSetting.
 */
package com.weltanix.pos.ui.fragment.setting

internal class DefaultThemeDismissAction(
    val fragment: GeneralSettingFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.restoreBackgroundSetting()
    }
}
