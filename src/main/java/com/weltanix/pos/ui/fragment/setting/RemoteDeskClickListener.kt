/*
 * Click handler that logs the device's first supported CPU ABI, then opens the download dialog for
 * the remote assistance APK at the URL from HostConfig.
 */
package com.weltanix.pos.ui.fragment.setting

import android.os.Build
import android.view.View

import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_data.config.HostConfig
import com.weltanix.pos.databinding.FragmentGeneralSettingBinding

/**
 * 远程协助下载
 */
private class RemoteDeskClickListener(
    val binding: FragmentGeneralSettingBinding,
    val fragment: GeneralSettingFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Any failure, such as an empty ABI list making first() throw, is logged rather than
        // propagated.
        try {
            PosLogger.log("devices", "点击下载远程协助：CPU：" + Build.SUPPORTED_ABIS.first())
            fragment.downloadApkDialog.showDialog(HostConfig.REMOTE_DESK_URL)
        } catch (ex: Throwable) {
            PosLogger.log("devices", "点击下载远程协助异常:" + ex.localizedMessage)
        }
    }
}
