/*
 * Starts camera scanning for the activity: requests camera permission and stops if refused, waits
 * briefly when it was only just granted, then collects scan results from the given frame,
 * forwarding each to autoPay.
 */
package com.weltanix.pos.ui

import android.Manifest
import com.permissionx.guolindev.PermissionX
import com.weltanix.lib_base.extension.asScanFlow
import com.weltanix.lib_base.extension.permission
import android.view.ViewGroup
import kotlinx.coroutines.delay

internal suspend fun NormalMainActivity.scanWithCameraPermission(scanFrame: ViewGroup) {
    // Checked before the request so a fresh grant can be told apart from one already held.
    val hasPermission = PermissionX.isGranted(this, Manifest.permission.CAMERA)
    val result = permission(this, "扫码需要以下权限", Manifest.permission.CAMERA)
    if (!result) return
    // Give the camera a moment to become available after a fresh grant
    if (!hasPermission) {
        delay(500)
    }
    asScanFlow(scanFrame)
        .collect(NormalMainActivityScanCollector(this))
}
