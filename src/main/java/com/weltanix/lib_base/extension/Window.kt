package com.weltanix.lib_base.extension

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 开启全屏相关扩展
 */
fun Window.fullscreen() {
    // This lets content draw behind the system bars on every API level.
    WindowCompat.setDecorFitsSystemWindows(this, false)
    // API 30 and newer use the insets controller, so swiping shows the bars only briefly. Older
    // versions fall back to flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val insetsController = WindowCompat.getInsetsController(this, this.decorView)
// Hide both the status bar and the navigation bar
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
// Configure the behavior of the hidden system bars
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    } else {
        var uiOptions: Int =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
        // Re-apply the flags whenever the system bars change visibility
        decorView.setOnSystemUiVisibilityChangeListener {
            decorView.systemUiVisibility = uiOptions
        }
        decorView.systemUiVisibility = uiOptions
    }
}
