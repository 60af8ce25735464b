/*
 * Callback that just runs restoreBackgroundSetting on the held fragment.
 */
package com.weltanix.pos.ui.fragment.setting

internal class GrayThemeDismissAction(
    val fragment: GeneralSettingFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.restoreBackgroundSetting()
    }
}
