/*
 * Helpers for the soft keyboard. One checks whether a touch landed outside the focused EditText,
 * and the other hides the IME through the window insets controller.
 */
package com.weltanix.lib_base.extension

import android.app.Activity
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

fun MotionEvent.shouldHideSoftInput(focusView: View?): Boolean {
    // If focus is null or on a view that is not an EditText, the function returns true.
    if (focusView is EditText) {
        val location = intArrayOf(0, 0)
        // The EditText's window position gives the top-left corner of the rectangle that the touch
        // point is tested against.
        focusView.getLocationInWindow(location)
        val left = location[0]
        return !RectF(left.toFloat(), location[1].toFloat(), left + focusView.width.toFloat(), location[1] + focusView.height.toFloat())
            .contains(x, y)
    }
    return true
}

fun Activity.hideKeyboard(view: View?) {
    // A null view leaves the keyboard as it is.
    view?.run {
        WindowCompat
            .getInsetsController(window, view)
            .hide((WindowInsetsCompat.Type.ime()))
    }
}
