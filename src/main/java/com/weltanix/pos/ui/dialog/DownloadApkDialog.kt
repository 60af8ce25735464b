/*
 * Runs an APK download inside a full-screen dialog that back presses and outside touches cannot
 * cancel. showDialog shows the dialog and calls beginDownload. That stops with a hint dialog when
 * AppSizeUtils.getAvailMemory() is under 1024 * 1024 * 1024. Otherwise it asks the activity-scoped
 * SplashViewModel to download url to the shared path, with showProgress as the callback.
 * showProgress updates the bar and percentage, and once success is true, installApk passes the
 * file to the system installer through a view intent.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogAppDownloadBinding
import com.weltanix.pos.util.AppSizeUtils
import com.weltanix.pos.util.FileUtil
import com.weltanix.pos.viewmodel.SplashViewModel
import java.io.File
import java.math.BigDecimal

class DownloadApkDialog(val context: Activity) : BaseDialog(context) {

    private lateinit var binding: DialogAppDownloadBinding

    /**
     * The owner is context.asActivity() with NewInstanceFactory, so the instance comes from that
     * activity's ViewModelStore and is shared with other SplashViewModel lookups there.
     */
    private val splashViewModel = ViewModelProvider(
        context.asActivity(),
        ViewModelProvider.NewInstanceFactory()
    ).get(SplashViewModel::class.java)

    /**
     * Lazy, so the hint dialog is built only when the memory check fails.
     */
    private val commonHintDialog: CommonHintDialog by lazy { CommonHintDialog(context) }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            // params is the window's own attributes object; assigning it back applies the centre
            // gravity and the full-screen size.
            val params = window.attributes
            window.attributes.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
        }

        binding = DialogAppDownloadBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
        initData()

    }

    private fun initView() {
        binding.apply {
        }
    }

    private fun beginDownload(url: String) {

        // Below the threshold the download is not started; the hint's confirm opens internal
        // storage settings and closes this dialog.
        if (AppSizeUtils.getAvailMemory() < 1024 * 1024 * 1024) {
            commonHintDialog.showDialog(
                message = "系统内存不足，可能导致应用安装失败",
                confirmText = "去清理",
                onConfirm = {

                    val intent =
                        Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
                    context.startActivity(intent)
                    this.dismiss()
                }
            )
            return
        }
        // path is the companion-level file, the same one installApk later opens.
        splashViewModel.downloadApk(url, path, this::showProgress)

    }

    internal fun showProgress(progress: BigDecimal, success: Boolean) {

        // progress is a fraction; 0.375 becomes 37.5 and shows as 37% after toInt truncation.
        val newProgress = progress.multiply(BigDecimal("100"))

        binding.apply {
            // View updates go through runOnUiThread so the callback can be invoked from any
            // thread.
            context.runOnUiThread {
                pbVersionUpdate.progress = newProgress.toInt()
                tvUpdateProgress.text = context.getString(
                    R.string.dialog_update_progress,
                    "${newProgress.toInt()}%"
                )
            }
        }

        if (success) {
            installApk(path)
        }
    }

    private fun installApk(path: String) {
        val file = File(path)
        // If the file is missing, nothing is started and the dialog stays open.
        if (file.exists()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                val contentUri =
                    FileProvider.getUriForFile(context, "com.weltanix.pos.fileProvider", file)
                intent.setDataAndType(
                    contentUri,
                    "application/vnd.android.package-archive"
                )
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                intent.setDataAndType(
                    Uri.parse("file://$file"),
                    "application/vnd.android.package-archive"
                )
            }
            context.startActivity(intent)
            dismiss()
        }
    }

    private fun initData() {

    }

    fun showDialog(url: String) {
        super.show()
        beginDownload(url)
    }

    private fun checkUnknownSourcesEnabled(url: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (context.packageManager.canRequestPackageInstalls()) {
                beginDownload(url)
            } else {
                val intent =
                    Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                        .setData(Uri.parse("package:${context.packageName}"))
                context.startActivity(intent)
                this.dismiss()
            }
        } else {
            val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
            context.startActivity(intent)
            this.dismiss()
        }
    }

    companion object {

        /**
         * Shared by every instance as both the download target and the install source; as a var, a
         * change affects all later downloads and installs.
         */
        var path = FileUtil.downloadDir + "/iflytek_tts_engine_v3.apk"

    }
}
