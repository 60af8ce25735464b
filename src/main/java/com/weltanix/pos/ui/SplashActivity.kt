/*
 * Runs the launch splash screen: it may first send the user to grant all-files access, then sets
 * storage paths, shows an OEM splash image or the built-in one, and requests phone and storage
 * permissions. Once they are granted, it picks the server environment in debug builds, calls
 * updateRemote, and in release builds checks the version. Debug builds, a failed check or no
 * needed update go straight to jumpActivity, which opens the login screen; otherwise the update
 * dialog's callback does.
 */
package com.weltanix.pos.ui

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.Process
import android.provider.Settings
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.weltanix.lib_base.base.Constant
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.permission
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_core.model.DeviceOemSetting
import com.weltanix.lib_data.config.EnvType
import com.weltanix.lib_data.config.HostConfig
import com.weltanix.lib_voice.constant.VoiceConstants
import com.weltanix.pos.R
import com.weltanix.pos.databinding.ActivitySplashBinding
import com.weltanix.pos.debug.DevConfig
import com.weltanix.pos.ui.dialog.AppUpdateDialog
import com.weltanix.pos.util.AppUtil
import com.weltanix.pos.util.H5Util
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.viewmodel.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {
    private val splashViewModel: SplashViewModel by viewModels()
    /**
     * repeatOnLifecycle reruns its block on each return to STARTED, so this flag keeps startup
     * from continuing twice; while it is false, each return asks for the permissions again.
     */
    private var permissionHandled = false
    /**
     * Built only when an update is reported; its callback continues to login like the no-update
     * path.
     */
    private val updateDialog: AppUpdateDialog by lazy {
        AppUpdateDialog(this) {
            jumpActivity()
        }
    }

    override fun onCreateViewBefore() {
        // On Android 11 and up without all-files access, the settings screen is opened and the
        // process killed, so startup only proceeds past here after access is granted and the app
        // relaunched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
            // 杀死程序
            Process.killProcess(Process.myPid())
        }
    }

    override fun initView() {
        H5Util.initH5()
        VoiceConstants.STORAGE_VOICE_PATH = "${filesDir.path}/voice/"
        Constant.IMAGE_DIR = "${filesDir.path}/image/"
        // Shows the cached OEM setting at once; initData later replaces it with the one from the
        // view model.
        updateOemInfo(MMKVUtil.deviceOemSetting)
    }

    private fun updateOemInfo(deviceOemSetting: DeviceOemSetting?) {
        if (null == deviceOemSetting || deviceOemSetting.splashBackgroundUrl.isEmpty()) {
            binding.groupSplash.visible()
            return
        }
        binding.groupSplash.gone()
        // Only exceptions thrown while starting the load are caught here; a failed download shows
        // bg_splash through the error drawable.
        runCatching {
            Glide.with(this)
                .load(deviceOemSetting.splashBackgroundUrl)
                .placeholder(R.mipmap.bg_splash)
                .error(R.mipmap.bg_splash)
                .into(binding.ivBackground)
        }.onFailure {
            binding.groupSplash.visible()
        }
    }

    override fun initData() {
        splashViewModel.observe(lifecycle)
        splashViewModel.getOemDeviceInfo {
            updateOemInfo(it)
        }
        requestPermission()
    }

    private fun requestPermission() {
        val permissionList = mutableListOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                if (!permissionHandled && permission(this@SplashActivity, permissions = *permissionList.toTypedArray())) {
                    permissionHandled = true
                    onPermissionNext()
                }
            }
        }
    }

    fun onPermissionNext() {
        if (AppUtil.isDebug) {
            // Example: serverModel 1 selects PRODUCT, any other value such as 0 selects DEBUG.
            HostConfig.currentType =
                if (DevConfig.serverModel == 1) EnvType.PRODUCT else EnvType.DEBUG
        }
        splashViewModel.updateRemote()

        if (AppUtil.isDebug) {
            jumpActivity()
            return
        }

        splashViewModel.checkVersion(
            from = 0, failure = {
                jumpActivity()
            }, success = {
                if (it.isNeedUpdate("1.2.1.21")) {
                    // Reached when isNeedUpdate returns true; jumpActivity then runs from the
                    // dialog's callback.
                    updateDialog.showDialog(it)
                } else {
                    jumpActivity()
                }
            })
    }

    override fun initListener() {

    }

    fun jumpActivity() {
        splashViewModel.init()
        startActivity(Intent(this, LoginActivity::class.java))
        // Finishing removes the splash from the back stack, so Back from login does not return
        // here.
        finish()
    }

}
