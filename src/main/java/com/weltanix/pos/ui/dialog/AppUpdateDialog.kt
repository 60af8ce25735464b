/*
 * Shows a non-cancelable dialog that offers an app update, downloads the APK through the host
 * activity's SplashViewModel and then hands the file to the system installer. showDialog must be
 * called first: it shows the dialog, which runs onCreate and creates the binding, and it then
 * stores the download URL. A tap on an update button checks free storage, starts the download and
 * swaps the version views for the progress views. Each progress callback updates the bar, and a
 * successful callback starts installApk on the same shared path.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_data.remote.entity.CheckVersionResp
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogAppUpdateBinding
import com.weltanix.pos.util.AppSizeUtils
import com.weltanix.pos.util.FileUtil
import com.weltanix.pos.viewmodel.SplashViewModel
import java.io.File
import java.math.BigDecimal

/**
 * block runs only when the user taps cancel, before the dialog is dismissed.
 */
class AppUpdateDialog(val hostActivity: Activity, val block: () -> Unit) :
    BaseDialog(hostActivity) {

    private lateinit var binding: DialogAppUpdateBinding

    /**
     * Stays empty until showDialog copies resp.downloadUrl into it, so update() relies on
     * showDialog having run first.
     */
    private var url: String = ""
    private lateinit var splashViewModel: SplashViewModel
    private val commonHintDialog by lazy {
        CommonHintDialog(hostActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window is set to full width and content height, centred, before the content view is
        // attached.
        window?.let{
            val lp = it.attributes
            it.attributes.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }
        binding = DialogAppUpdateBinding.inflate(LayoutInflater.from(hostActivity))
        setContentView(binding.root)
        // Both calls stop back presses and outside taps from closing the dialog, so it closes only
        // through cancel, install or the storage prompt.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
        initData()
    }

    private fun initView() {
        binding.tvUpdate.clicksFlow(lifecycleScope) {
            update()
        }
        binding.tvUpdateOnce.clicksFlow(lifecycleScope) {
            update()
        }
        binding.tvCancel.clicksFlow(lifecycleScope) {
            block.invoke()
            dismiss()
        }
        binding.tvUpdateRemark.movementMethod = ScrollingMovementMethod.getInstance()
    }

    private fun update() {
        // Ask the user to free storage when less than 1 GB is available
        if (AppSizeUtils.getAvailMemory() < 1024 * 1024 * 1024) {
            // Confirming opens the internal storage settings and closes this dialog, and the early
            // return means no download starts.
            commonHintDialog.showDialog(message = "系统内存不足，可能导致应用安装失败", confirmText = "去清理") {
                val intent = Intent("android.settings.INTERNAL_STORAGE_SETTINGS")
                hostActivity.startActivity(intent)
                dismiss()
            }
            return
        }
        binding.clProgress.visible()
        binding.groupVersion.gone()
        // The APK is written to the shared companion path, and installApk later reads it back from
        // that same path.
        splashViewModel.downloadApk(url, path) { progress, success ->
            showProgress(progress, success)
        }
    }

    /**
     * The fraction is scaled to a percentage and cut to an Int, so 0.375 becomes 37.5 and is shown
     * as 37 and "37%". Only the view updates are posted to the UI thread.
     */
    internal fun showProgress(progress: BigDecimal, success: Boolean) {
        progress.multiply(BigDecimal("100"))
            .apply {
                hostActivity.runOnUiThread {
                    binding.pbVersionUpdate.progress = this.toInt()
                    binding.tvUpdateProgress.text = hostActivity.getString(
                        R.string.dialog_update_progress,
                        "${this.toInt()}%"
                    )
                }
                // installApk runs on the thread that delivered the callback, not inside the posted
                // block.
                if (success) {
                    installApk(path)
                }
            }
    }

    private fun initData() {
        // Because the ViewModel is keyed to the host activity, this dialog gets the same
        // SplashViewModel instance that the activity uses.
        splashViewModel = ViewModelProvider(hostActivity.asActivity(), ViewModelProvider.NewInstanceFactory()).get(SplashViewModel::class.java)
    }

    private fun installApk(path: String) {
        val file = File(path)
        // If the file is missing, nothing happens and the dialog stays on the progress view.
        if (file.exists()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val contentUri = FileProvider.getUriForFile(
                    hostActivity,
                    "com.weltanix.pos.fileProvider",
                    file
                )
                intent.setDataAndType(
                    contentUri,
                    "application/vnd.android.package-archive"
                )
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setDataAndType(
                    Uri.parse("file://$file"),
                    "application/vnd.android.package-archive"
                )
            }
            // After the installer starts, the host activity is finished and the dialog is
            // dismissed.
            hostActivity.startActivity(intent)
            hostActivity.finish()
            dismiss()
        }
    }

    fun showDialog(resp: CheckVersionResp) {
        // This call must come first, because show() runs onCreate, which creates the binding used
        // on the lines below.
        super.show()
        url = resp.downloadUrl
        binding.tvUpdateRemark.text = resp.updateRemark
        binding.tvVersionName.text =
            String.format(hostActivity.getString(R.string.dialog_update_version), resp.getVersionNo())
        // Only the value 1 marks a forced update: the optional group is hidden and only
        // tvUpdateOnce is shown.
        if (1 == resp.isMustUpdate) {
            binding.groupUpdate.gone()
            binding.tvUpdateOnce.visible()
        } else {
            binding.groupUpdate.visible()
            binding.tvUpdateOnce.gone()
        }
    }

    companion object {
        /**
         * The path is shared by every instance and is used both as the download target and as the
         * install source.
         */
        var path = "${FileUtil.downloadDir}/QLDPos.apk"
    }
}
