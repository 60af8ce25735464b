/*
 * PopupWindow base that puts the host activity's window into hidden-navigation mode before each
 * show and catches a window-token failure. hideNavigationBar hides the navigation bar at once and
 * installs a listener that applies the full immersive-sticky flag set on each later system UI
 * change. Both show overrides call it, then the normal PopupWindow show.
 */
package com.weltanix.pos.base

import android.app.Activity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow

open class BasePopupWindow(val activity: Activity) :
    PopupWindow(activity) {

    /**
     * 隐藏导航栏，系统 UI 可见性变化时重新进入全屏
     */
    private fun hideNavigationBar(window: Window) {
        // HIDE_NAVIGATION alone is cleared by the next user interaction; that change fires the
        // listener below, which switches to the sticky set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.decorView.setOnSystemUiVisibilityChangeListener { window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)}
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        try {
            // This is the activity's window, not the popup's own, so the flags and listener apply
            // to the host screen.
            val window = activity.window
            hideNavigationBar(window)
            // If the anchor's window token is gone, super throws BadTokenException; it is
            // swallowed and the popup stays hidden.
            super.showAsDropDown(anchor, xoff, yoff)
        } catch (e: WindowManager.BadTokenException) {
            // 窗口已失效时忽略
        }
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        try {
            val window = activity.window
            hideNavigationBar(window)
            // Same handling as showAsDropDown: a BadTokenException leaves the popup unshown with
            // no error raised.
            super.showAtLocation(parent, gravity, x, y)
        } catch (e: WindowManager.BadTokenException) {
            // 窗口已失效时忽略
        }
    }

}
