/*
 * Camera QR scanner that returns the decoded code to its caller as an activity result. Callers
 * open it through start with their own ActivityResultLauncher. initView wires the close button and
 * starts an endlessly repeating scan-line animation. initData checks camera permission, then
 * collects codes from asScanFlow on scanFrame. The first code received is put under the "qrCode"
 * extra with RESULT_OK and the activity finishes; closing it or refusing permission finishes
 * without setting any result.
 */
package com.weltanix.pos.ui.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.permissionx.guolindev.PermissionX
import com.weltanix.lib_base.extension.asScanFlow
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.permission
import com.weltanix.pos.databinding.ActivityScanBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ScanActivity : Hilt_ScanActivity<ActivityScanBinding>() {
    private val objectAnimatorY: ObjectAnimator by lazy { ObjectAnimator.ofFloat(binding.ivScanLine, "translationY", 0f, 300f, 0F) }

    companion object {
        @JvmStatic
        fun start(launcher: ActivityResultLauncher<Intent>, activity: ComponentActivity) {
            launcher.launch(Intent(activity, ScanActivity::class.java))
        }
    }

    override fun initView() {
        binding.ivScanClose.clicksFlow(lifecycleScope) {
            finish()
        }
        startTranslationAnim()
    }


    private fun startTranslationAnim() {
        objectAnimatorY.duration = 2000
        objectAnimatorY.repeatCount = ValueAnimator.INFINITE
        objectAnimatorY.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the infinite animation so it no longer drives the view once the activity is
        // destroyed.
        objectAnimatorY.cancel()
    }

    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Read before the request, so it records whether the camera was already allowed
                // when scanning began.
                val isGrant =
                    PermissionX.isGranted(this@ScanActivity, Manifest.permission.CAMERA)
                if (!permission(
                        this@ScanActivity,
                        "扫码需要以下权限",
                        *arrayOf(
                            Manifest.permission.CAMERA,
                        )
                    )
                ) {
                    finish()
                    return@repeatOnLifecycle
                }
                // Give the camera a moment after a fresh permission grant
                if (!isGrant) {
                    delay(500)
                }
                this@ScanActivity.asScanFlow(binding.scanFrame).collect { qrCode ->
                    val intent = Intent()
                    intent.putExtra("qrCode", qrCode)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun initListener() {}
}
