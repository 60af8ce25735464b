/*
 * No-argument action that asks the normal main view model to refresh the token.
 */
package com.weltanix.pos.ui

private class RefreshTokenAction(
    private val activity: NormalMainActivity
) : () -> Unit {
    override fun invoke() {
        activity.normalMainViewModel.refreshToken()
    }
}
