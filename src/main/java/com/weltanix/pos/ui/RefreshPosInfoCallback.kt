/*
 * Ignores the incoming Long and pushes the repository's current user info to the order web view's
 * refreshPosInfoEvent handler.
 */
package com.weltanix.pos.ui

private class RefreshPosInfoCallback(
    private val activity: NormalMainActivity
) : (Long?) -> Unit {
    override fun invoke(value: Long?) {
        activity.orderWeb.callHandler(
            "refreshPosInfoEvent",
            activity.webViewModel.webRepository.getUserInfo(),
            null
        )
    }
}
