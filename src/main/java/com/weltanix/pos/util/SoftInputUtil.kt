/*
 * Hides the soft keyboard for a view's window: both hideSoftInput overloads end in hideKeyboard
 * with the view's window token.
 */
package com.weltanix.pos.util

import android.content.Context
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘工具
 */
object SoftInputUtil {

    /**
     * 隐藏 view 所在窗口的软键盘
     */
    fun hideSoftInput(view: View) {
        hideSoftInput(view.context, view)
    }

    fun hideSoftInput(context: Context, view: View) {
        hideKeyboard(context, view.windowToken)
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(context: Context, token: IBinder?) {
        // A view that is not attached to a window has a null token, and then nothing is hidden.
        if (token != null) {
            val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS keeps a keyboard open that the user forced open explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
