/*
 * Suspends while PermissionX runs a runtime permission request, then resumes with whether every
 * requested permission was granted. When plain is non-empty, it is used as the explanation text in
 * the reason dialog and in the dialog that leads to app settings. When plain is empty, neither
 * dialog is configured.
 */
package com.weltanix.lib_base.extension

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun permission(
    activity: FragmentActivity,
    plain: String = "",
    vararg permissions: String
): Boolean = suspendCancellableCoroutine { cont ->
    PermissionX.init(activity)
        .permissions(*permissions)
        .apply {
            if (plain.isNotEmpty()) {
                // Both dialogs ask again only about deniedList, and their button labels come from
                // the platform's OK and cancel strings.
                onExplainRequestReason { scope, deniedList, _ ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        plain,
                        activity.getString(android.R.string.ok)
                    )
                }.onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        plain,
                        activity.getString(android.R.string.ok),
                        activity.getString(android.R.string.cancel)
                    )
                }
            }
        }.request { allGranted, _, _ ->
            cont.resume(allGranted)
        }
}
