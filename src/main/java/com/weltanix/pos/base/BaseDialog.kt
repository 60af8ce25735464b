/*
 * Dialog base that is its own LifecycleOwner, keeps its window in immersive full screen, and hides
 * the soft keyboard when a tap lands outside the focused text field. The registry reaches STARTED
 * in onCreate and in show, and receives ON_STOP in onStop, so observers registered against the
 * dialog get updates only while it is showing. show adds the window while it is not focusable,
 * hides the system bars, then restores focus and re-hides the bars on every system UI change.
 * dispatchTouchEvent checks each ACTION_UP before passing the event on.
 */
package com.weltanix.pos.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.StyleRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.weltanix.lib_base.extension.fullscreen
import com.weltanix.pos.R
import com.weltanix.pos.ui.dialog.LoadingDialog

open class BaseDialog(
        context: Context,
        @StyleRes theme: Int = R.style.common_dialog
) : Dialog(context, theme), LifecycleOwner {

    /**
     * When a subclass sets this to false, dispatchTouchEvent skips the keyboard check and only
     * forwards the event.
     */
    protected var interceptToucheEvent = true

    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(context)
    }

    /**
     * Starts in INITIALIZED; it moves only through the calls in onCreate, show and onStop.
     */
    private var mLifecycleRegistry = LifecycleRegistry(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Moving from INITIALIZED to STARTED makes the registry deliver ON_CREATE and then
        // ON_START to observers already added.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)

        window?.run {
            this.fullscreen() // 隐藏状态栏，底部导航栏
            //软键盘：平移窗口，默认隐藏
            setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }
    }

    override fun show() {
        // Setting STARTED here also reactivates observers when a dismissed dialog is shown again
        // after onStop.
        mLifecycleRegistry.currentState = Lifecycle.State.STARTED
        try {
            //设置不可获得焦点
            window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            // The window is added while non-focusable, and focusability is restored only after the
            // immersive flags are set.
            super.show()
            window?.run {
                hideNavigationBar(this)
                //重新设置可获得焦点
                clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                decorView.setOnSystemUiVisibilityChangeListener {
                    // The system reveals the bars on some interactions; this puts the immersive
                    // flags back each time visibility changes.
                    hideNavigationBar(this)
                }
            }
        } catch (e: WindowManager.BadTokenException) {
            // Thrown by super.show when the context's window token is no longer valid; it is
            // logged and the dialog is not shown.
            e.printStackTrace()
        }
    }

    /**
     * The LAYOUT flags lay the content out as if the bars were absent, so it does not shift when
     * they appear; IMMERSIVE_STICKY shows swiped-in bars only briefly without clearing the hide
     * flags.
     */
    private fun hideNavigationBar(window: Window) {
        //todo 要区分一下状态栏和底部导航栏的是否隐藏 / 打开IMMERSIVE_STICKY后全屏显示，用户上滑出现默认status和linetwo图标
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only finger-up events are checked, and only when interception is on.
        if (event.action == MotionEvent.ACTION_UP && interceptToucheEvent) {
            currentFocus?.let { v ->
                if (isShouldHideKeyboard(v, event)) {
                    hideKeyboard(v.windowToken)
                }
            }
        }
        // The event always goes on to normal dispatch, so the tapped view still receives it.
        return super.dispatchTouchEvent(event)
    }

    /**
     * 判断是否点击了 Input 输入框以外的区域
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // The is-check also excludes null; any focused view that is not an EditText never hides
        // the keyboard.
        if (v != null && v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            // Bounds are strict: an EditText at (100, 200) sized 300 by 50 spans x 100..400 and y
            // 200..250, so a tap at (150, 220) returns false, while taps at (50, 220) or exactly
            // on x 100 return true.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was explicitly forced open.
            val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismissed: observers become inactive until show() sets STARTED again.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    /**
     * Observers registered against the dialog read their state from the same registry.
     */
    override val lifecycle: Lifecycle
        // 默认初始化状态为 INITIALIZED
        get() = mLifecycleRegistry

}
