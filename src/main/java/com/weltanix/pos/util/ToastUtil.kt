/*
 * Shows styled error, success and warning toasts. Each inflates its own layout, writes the
 * message's string form into it, and replaces the single shared App.toast after cancelling
 * whatever it held, so only one of these toasts is live at a time. The building runs inside
 * runCatching, so inflation or view-lookup failures are dropped silently and nothing is shown.
 * Display goes through showToaster: on Android 7.1 (N_MR1) it first wraps the toast's internal
 * handler or show runnable with catching wrappers via reflection, and on every version it logs
 * instead of throwing if show fails. The non-extension helpers map a null message to an empty
 * string.
 */
package com.weltanix.pos.util

import android.content.Context
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.weltanix.lib_base.instrument.CaughtCallback
import com.weltanix.lib_base.instrument.CaughtRunnable
import com.weltanix.lib_base.instrument.Reflection
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.pos.App
import com.weltanix.pos.R

object ToastUtil {

    /**
     * ToastUtil.errorToast(message) 等写法：以默认参数显示 message
     */
    fun errorToast(message: Any?, context: Context = App.context) = (message ?: "").errorToast(context)

    fun successToast(message: Any?, context: Context = App.context) = (message ?: "").successToast(context)

    fun warningToast(message: Any?, context: Context = App.context) = (message ?: "").warningToast(context)

    /**
     * The receiver can be any object; its toString becomes the text. Only the error and success
     * variants accept an icon.
     */
    fun Any.errorToast(
        context: Context = App.context,
        duration: Int = Toast.LENGTH_SHORT,
        gravity: Int = Gravity.TOP,
        xOffset: Int = 0,
        yOffset: Int = 0,
        imgRes: Int = R.mipmap.ic_warning_error_round,
    ) {
        kotlin.runCatching {
            val view = LayoutInflater.from(context).inflate(R.layout.toast_error_layout, null)
            // The !! throws if the layout lacks the view; runCatching swallows it, so no toast
            // appears and the old one stays uncancelled.
            val tvContent = view.findViewById<TextView>(R.id.tv_message)!!
            view.findViewById<ImageView>(R.id.iv_logo)!!.setImageResource(imgRes)
            tvContent.text = "$this"
            // Cancelling before reassigning stops the previous toast from lingering behind the new
            // one.
            App.toast.cancel()
            App.toast = Toast(context)
            App.toast.apply {
                setView(view)
                setGravity(gravity, xOffset, yOffset)
                setDuration(duration)
            }
            App.toast.showToaster()

        }
    }

    fun Any.successToast(
        context: Context = App.context,
        duration: Int = Toast.LENGTH_SHORT,
        gravity: Int = Gravity.TOP,
        xOffset: Int = 0,
        yOffset: Int = 0,
        @DrawableRes imgRes: Int = R.mipmap.ic_warning_success_round,
    ) {
        kotlin.runCatching {
            val view =
                LayoutInflater.from(context).inflate(R.layout.toast_success_layout, null)
            val tvContent = view.findViewById<TextView>(R.id.tv_message)!!
            view.findViewById<ImageView>(R.id.iv_logo)!!.setImageResource(imgRes)
            tvContent.text = "$this"
            App.toast.cancel()
            App.toast = Toast(context)
            App.toast.apply {
                setGravity(gravity, xOffset, yOffset)
                setDuration(duration)
                setView(view)
            }
            App.toast.showToaster()
        }
    }


    /**
     * No icon parameter: the warning layout's image is never set here.
     */
    fun Any.warningToast(
        context: Context = App.context,
        duration: Int = Toast.LENGTH_SHORT,
        gravity: Int = Gravity.TOP,
        xOffset: Int = 0,
        yOffset: Int = 0,
    ) {
        kotlin.runCatching {
            val view =
                LayoutInflater.from(context).inflate(R.layout.toast_warning_layout, null)
            val tvContent = view.findViewById<TextView>(R.id.tv_message)!!
            tvContent.text = "$this"

            App.toast.cancel()
            App.toast = Toast(context)
            App.toast.apply {
                setGravity(gravity, xOffset, yOffset)
                setDuration(duration)
                setView(view)
            }
            App.toast.showToaster()


        }
    }

    private fun Toast.showToaster() {
        try {
            // Only API 25 gets the reflective wrapping; other versions call show directly.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                workaround(this).show()
            } else {
                this.show()
            }
        } catch (e: Exception) {
            // Failures from show are logged under the "devices" tag and not rethrown.
            PosLogger.log("devices","toast ${e.stackTraceToString()}")
        }
    }

    /**
     * 通过反射为 Toast 内部的 Handler / Runnable 包装异常捕获
     */
    private fun workaround(toast: Toast): Toast {
        try {
            // If either internal field is missing or null, the toast is returned unmodified and
            // shown normally.
            val mTNField = Reflection.getFieldValue(toast, "mTN") ?: return toast
            val mHandlerField = Reflection.getFieldValue(mTNField, "mHandler") ?: return toast
            when (mHandlerField) {
                is Handler -> {
                    // Wrapping the handler's callback is preferred. Only when that set fails or
                    // the field is not a Handler does it fall back to wrapping mShow.
                    if (Reflection.setFieldValue(
                            mHandlerField,
                            "mCallback",
                            CaughtCallback(mHandlerField)
                        )
                    ) {
                        return toast
                    }
                }
                else -> {}
            }
            val mShowField = Reflection.getFieldValue(mTNField, "mShow")
            if (mShowField != null) {
                when (mShowField) {
                    is Runnable -> {
                        // The set result is ignored, so the toast is returned whether or not
                        // wrapping succeeded.
                        Reflection.setFieldValue(
                            mTNField,
                            "mShow",
                            CaughtRunnable(mShowField)
                        )
                        return toast
                    }
                    else -> {
                    }
                }
            }
        } catch (e: Exception) {
            // Reflection errors are printed and the toast is still returned for showing.
            e.printStackTrace()
        }
        return toast
    }
}
