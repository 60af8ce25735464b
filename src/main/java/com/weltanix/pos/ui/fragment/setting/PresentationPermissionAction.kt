/*
 * Opens the system screen for granting the draw-over-other-apps permission. The app is addressed
 * through a package: URI built from the host activity's package name.
 */
package com.weltanix.pos.ui.fragment.setting

import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION

private class PresentationPermissionAction(
    val fragment: GeneralSettingFragment
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(
            ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + fragment.requireActivity().packageName)
        )
        fragment.requireActivity().startActivity(intent)
    }
}
