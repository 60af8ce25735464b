package com.weltanix.pos.jobs.sync

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.weltanix.lib_data.db.database.PosDatabase
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.push.MqttService
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.io.File
import javax.inject.Provider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * Helpers of the basic-data sync and background job tests.
 * - [seed]: a section of the backend stand-in's seed (stubs/server/backend-seed.json), e.g. to change it and hand it back.
 * - [singleton]: an app singleton from the Hilt component, by its provider field (e.g. "printRepositoryProvider").
 * - [offMain]: runs a database read on another thread (Room refuses the main thread) and returns its result.
 * - [toastText], [latestDialog], [textOf]: what the user sees of ToastUtil's toasts and of dialogs.
 * - [clickMoreFunction]: taps "更多" on the POS page and then the function button of that name in the grid.
 * - [startPushChannel]: checks that the main screen started the app's MqttService, builds it (Robolectric runs no
 *   started service) with the Paho service it binds, and waits until it has subscribed to the store's topics.
 */
object SyncJobsSupport {
    val db: PosDatabase get() = PosDatabase.getInstance(RuntimeEnvironment.getApplication())

    fun seed(section: String): JsonArray =
        JsonParser.parseString(File("stubs/server/backend-seed.json").readText()).asJsonObject.getAsJsonArray(section)

    @Suppress("UNCHECKED_CAST")
    fun <T> singleton(providerField: String): T {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder).componentManager()
            .generatedComponent()
        return component.javaClass.getDeclaredField(providerField).apply { isAccessible = true }
            .let { (it.get(component) as Provider<*>).get() as T }
    }

    fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching(block) }.apply { start() }.join()
        return result!!.getOrThrow()
    }

    fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** Every text shown in a view tree. */
    fun textOf(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString(" ") { textOf(view.getChildAt(it)) }
        else -> ""
    }

    fun clickMoreFunction(main: Activity, name: String) {
        main.findViewById<View>(R.id.tv_more)!!.performClick()
        var button: View? = null
        AppTestSupport.waitUntil(10_000, "the function button $name") {
            val grid = latestDialog()?.takeIf { it.isShowing }?.findViewById<ViewGroup>(R.id.function_recycler)
            button = grid?.let { g -> (0 until g.childCount).map { g.getChildAt(it) }.firstOrNull { textOf(it).contains(name) } }
            button != null
        }
        button!!.performClick()
    }

    fun startPushChannel(): ServiceController<MqttService> {
        val app = RuntimeEnvironment.getApplication()
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        if (MqttService::class.java.name !in started) throw AssertionError("the push service was not started: $started")
        val paho = Robolectric.buildService(org.eclipse.paho.android.service.MqttService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, org.eclipse.paho.android.service.MqttService::class.java), paho.onBind(Intent())
        )
        val push = Robolectric.buildService(MqttService::class.java).create()
        AppTestSupport.waitUntil(20_000, "the push service subscribed") {
            ShadowLog.getLogs().any { it.msg?.contains("mqtt 订阅成功") == true }
        }
        return push
    }
}
