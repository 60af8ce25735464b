package com.weltanix.pos.jobs.quick

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.ui.dialog.MoreFunctionDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * What a user sees and taps on the screens of the quick-pay, group-meal and shift jobs:
 * - [find] / [tap]: a shown view by its text; [tap] clicks it, or the list row that holds it.
 * - [pad]: types digits, "." and "+" on the number pad inside a view (keys btn_num_0 … btn_num_point, btn_add).
 * - [dialog]: the latest shown dialog of a type; [toast]: the text of the latest toast.
 * - [openMore]: on the main screen, taps 更多 and then a button of the "more" grid by its name.
 * - [pause]: lets device time pass, for the buttons that take one click a second.
 */
object Screens {
    fun find(root: View, text: String): View? {
        if (root.isShown && root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun texts(root: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (root.isShown && root is TextView && root.text.isNotEmpty()) out += root.text.toString()
        if (root is ViewGroup) for (i in 0 until root.childCount) texts(root.getChildAt(i), out)
        return out
    }

    fun tap(root: View, text: String) {
        var view: View = find(root, text) ?: throw AssertionError("no \"$text\" shown in ${texts(root)}")
        while (!view.hasOnClickListeners() && view.parent is View && view.parent !is RecyclerView) view = view.parent as View
        view.performClick()
        AppTestSupport.idle()
    }

    fun pad(root: View, digits: String) {
        for (c in digits) {
            val id = when (c) {
                '.' -> R.id.btn_num_point
                '+' -> R.id.btn_add
                else -> R.id::class.java.getField("btn_num_$c").getInt(null)
            }
            root.findViewById<View>(id)!!.performClick()
        }
        AppTestSupport.idle()
    }

    inline fun <reified T : Dialog> dialog(): T? =
        ShadowDialog.getShownDialogs().lastOrNull { it is T && it.isShowing } as T?

    fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    fun openMore(main: Activity, name: String) {
        // 更多 takes one click a second (clicksFlow), so it is clicked until the grid shows.
        AppTestSupport.waitUntil(5_000, "the more grid") {
            dialog<MoreFunctionDialog>() != null || main.findViewById<View>(R.id.tv_more)!!.performClick() && false
        }
        tap(dialog<MoreFunctionDialog>()!!.window!!.decorView, name)
    }

    /** Lets [ms] of device time pass: the app's buttons take one click a second. */
    fun pause(ms: Long = 1_100) {
        val from = System.currentTimeMillis()
        AppTestSupport.waitUntil(ms + 5_000, "$ms ms") { System.currentTimeMillis() - from > ms }
    }

    /** Registers the device, logs the cashier in and returns the main screen once its buttons are there. */
    fun loginToMain(): NormalMainActivity {
        val login = AppTestSupport.launchToLogin().get()
        AppTestSupport.registerDevice(login)
        val main = AppTestSupport.loginToMain(login).get() as NormalMainActivity
        AppTestSupport.waitUntil(30_000, "the function buttons") { main.findViewById<View>(R.id.tv_more)?.isShown == true }
        return main
    }
}
