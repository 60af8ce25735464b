/*
 * Base activity that keeps the system bars hidden and logs every lifecycle callback under the
 * "page" tag with the concrete subclass's simple name. hideSystemBar is the single hook: it runs
 * in onCreate, from a landscape-only insets listener whenever the bars become visible, and after a
 * touch-up that dismisses the keyboard. Overriding it therefore changes all three paths.
 */
package com.weltanix.lib_base.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.weltanix.lib_base.extension.fullscreen
import com.weltanix.lib_base.extension.hideKeyboard
import com.weltanix.lib_base.extension.shouldHideSoftInput
import com.weltanix.lib_base.util.log.PosLogger

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The listener is registered only when the activity is created in landscape, and it
            // returns insets unchanged so the content view still receives them.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content)!!) { _, insets ->
                if (insets.isVisible(WindowInsetsCompat.Type.systemBars())) {
                    hideSystemBar()
                }
                insets
            }
        }
        // This call runs in every orientation, not only in landscape.
        hideSystemBar()

        PosLogger.log("page", javaClass.simpleName + " onCreate")
    }

    override fun onStart() {
        super.onStart()
        PosLogger.log("page", javaClass.simpleName + " onStart")
    }

    override fun onRestart() {
        super.onRestart()
        PosLogger.log("page", javaClass.simpleName + " onRestart")
    }

    override fun onResume() {
        super.onResume()
        PosLogger.log("page", javaClass.simpleName + " onResume")
    }

    override fun onPause() {
        super.onPause()
        PosLogger.log("page", javaClass.simpleName + " onPause")
    }

    override fun onStop() {
        super.onStop()
        PosLogger.log("page", javaClass.simpleName + " onStop")
    }

    override fun onDestroy() {
        PosLogger.log("page", javaClass.simpleName + " onDestroy")
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        PosLogger.log("page", javaClass.simpleName + " onNewIntent")
    }

    /**
     * 隐藏系统UI
     */
    open fun hideSystemBar() {
        window.fullscreen()
    }

    /**
     * Only ACTION_UP is checked; when shouldHideSoftInput approves the focused view, the keyboard
     * is hidden and the bars are hidden again. The event always goes on to super.
     */
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        if (me.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            if (me.shouldHideSoftInput(v)) {
                hideKeyboard(v)
                hideSystemBar()
            }
        }
        return super.dispatchTouchEvent(me)
    }
}
