/*
 * Runs a camera scanner inside a FragmentActivity. startScan checks that a camera exists and that
 * the camera permission is granted, then permissionGranted adds a PreviewView to the optional
 * parent. Once the shared ProcessCameraProvider future completes, permissionGranted binds image
 * analysis, plus a preview when a view exists, to the activity lifecycle. The listener is handed
 * to QrCodeAnalyzer, which runs on one background thread. destroy relies on the recorded use cases
 * and should be the final call, because a shut-down executor cannot run again.
 */
package com.weltanix.lib_base.extension

import android.Manifest
import android.hardware.Camera
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

class CameraXHelper(
    private val activity: FragmentActivity,
    private val previewParent: ViewGroup?,
    private val listener: (String) -> Unit // 扫码成功的回调函数
) {

    private var previewView: PreviewView? = null  // CameraX的预览视图
    /**
     * Stays empty until a bind succeeds, so destroy unbinds only what this instance bound.
     */
    private var boundUseCases: Array<UseCase> = emptyArray()  // 本实例绑定的用例
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> =
        ProcessCameraProvider.getInstance(activity)  // 获取CameraProvider的异步对象
    private val cameraExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()  // 创建单线程的线程池，用于执行图像分析
    }

    fun destroy() {
        // get is called only on a finished future, so destroy never blocks. runCatching drops
        // errors such as a future that completed with a failure.
        if (cameraProviderFuture.isDone) runCatching { cameraProviderFuture.get().unbind(*boundUseCases) }
        previewView?.let { previewParent?.removeView(it) }
        previewView = null
        cameraExecutor.shutdown()
    }

    fun startScan() {
        // 检查是否有摄像头可用
        if (Camera.getNumberOfCameras() > 0) {
            // If no camera is reported, nothing runs and the listener is never called.
            activity.lifecycleScope.launch {   // 检查相机权限（在主线程执行）
                // 检查相机权限是否授予
                val granted = permission(
                    activity = activity,
                    plain = "",
                    permissions = arrayOf(Manifest.permission.CAMERA),
                )
                // A denied permission leaves nothing shown or bound.
                if (granted) {
                    // 如果CAMERA权限已授予，执行摄像头相关操作
                    permissionGranted()
                }
            }
        }
    }

    private fun permissionGranted() {
        // 创建相机预览视图并添加到父布局
        previewParent?.addView(PreviewView(activity).also {
            previewView = it
        }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // 当CameraProvider可用时，初始化相机并绑定生命周期
        cameraProviderFuture.addListener({
            try {
                // 获取CameraProvider实例
                val cameraProvider = cameraProviderFuture.get()
                // 设置图像分析，使用回调函数来分析相机捕获的图像
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build().apply {
                        setAnalyzer(cameraExecutor, QrCodeAnalyzer(listener))
                    }
                // 解绑所有相机用例
                cameraProvider.unbindAll()
                // 选择合适的摄像头（优先选择后置摄像头）
                val cameraSelector =
                    if (cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
                        CameraSelector.DEFAULT_BACK_CAMERA
                    } else {
                        CameraSelector.DEFAULT_FRONT_CAMERA
                    }
                // With no parent, for example, the array ends as [analysis]. With a parent, it
                // ends as [analysis, preview].
                if (previewView == null) {
                    // 将相机用例绑定到生命周期
                    cameraProvider.bindToLifecycle(activity, cameraSelector, analysis)
                    boundUseCases = arrayOf(analysis)
                } else {
                    //创建并设置预览，这里将预览的输出设置为预览视图的表面提供者
                    val preview: Preview = Preview.Builder().build().apply {
                        setSurfaceProvider(previewView?.surfaceProvider)
                    }
                    // 将相机用例绑定到生命周期
                    cameraProvider.bindToLifecycle(activity, cameraSelector, analysis, preview)
                    boundUseCases = arrayOf(analysis, preview)
                }
            } catch (exc: Exception) {
                // 相机初始化失败时忽略
            }
        }, ContextCompat.getMainExecutor(activity))
    }

}
