/*
 * Ignores the setting it receives and sends the repository's takeout setting to the order web
 * view's getTakeoutSettings handler, with null as the last argument.
 */
package com.weltanix.pos.ui

import com.weltanix.lib_core.model.TakeOutSetting

private class TakeoutSettingCallback(
    private val activity: NormalMainActivity
) : (TakeOutSetting?) -> Unit {
    override fun invoke(setting: TakeOutSetting?) {
        activity.orderWeb.callHandler(
            "getTakeoutSettings",
            activity.webViewModel.webRepository.getTakeoutSetting(),
            null
        )
    }
}
