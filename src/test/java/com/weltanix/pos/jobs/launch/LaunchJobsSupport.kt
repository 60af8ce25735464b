package com.weltanix.pos.jobs.launch

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_data.db.database.PosDatabase
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.ui.SplashActivity
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import javax.inject.Provider

/** What the launch and login job tests share: the toast the user sees, a changed backend, a restart of the screens. */
object LaunchJobsSupport {
    /** Text of the last toast shown (the app's toasts carry it in R.id.tv_message). */
    fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    fun waitForToast(text: String, timeoutMs: Long = 20_000) =
        AppTestSupport.waitUntil(timeoutMs, "toast \"$text\" (last: ${toastText()})") { toastText() == text }

    /** The app drops a second tap on the same button within a second (throttleFirst); a user taps again later. */
    fun aMomentLater() {
        val end = System.currentTimeMillis() + 1100
        AppTestSupport.waitUntil(what = "a moment") { System.currentTimeMillis() > end }
    }

    fun isShown(activity: Activity, id: Int) = activity.findViewById<View>(id)!!.visibility == View.VISIBLE

    /**
     * Restarts the backend stand-in on a copy of the seed changed by [edit], as the back office would change it;
     * [files] are served at their paths (e.g. "download/pos.apk").
     */
    fun restartBackend(files: Map<String, ByteArray> = emptyMap(), edit: (JsonObject) -> Unit): BackendServer {
        val dir = Files.createTempDirectory("seed").toFile()
        val seed = JsonParser.parseString(File("stubs/server/backend-seed.json").readText()).asJsonObject
        edit(seed)
        File(dir, "backend-seed.json").writeText(seed.toString())
        files.forEach { (path, bytes) -> File(dir, "files/$path").apply { parentFile.mkdirs() }.writeBytes(bytes) }
        System.setProperty("pos.server.seed", File(dir, "backend-seed.json").path)
        try {
            return AppTestSupport.startBackend()
        } finally {
            System.clearProperty("pos.server.seed")
        }
    }

    /**
     * The app's screens close while the process lives on (the tests' stand-in for the end of the process: a real
     * restart ends it, and what it had scheduled with it). Their delayed work runs first: the main screen puts the
     * customer display's welcome text back 3 s after a change, and would find its fragment gone.
     */
    fun closeScreens(vararg controllers: ActivityController<out Activity>) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    /** The app's CoreServer (a Hilt singleton of the running App). */
    fun coreServer(): CoreServer {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder).componentManager()
            .generatedComponent()
        return component.javaClass.getDeclaredField("providerCoreServerProvider").apply { isAccessible = true }
            .let { (it.get(component) as Provider<*>).get() as CoreServer }
    }

    /** The launcher started again while the process lives on: SplashActivity, then the screen it opens. */
    fun relaunch(): Pair<ActivityController<SplashActivity>, ActivityController<out Activity>> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        return splash to AppTestSupport.follow(splash.get())
    }

    /** Runs a database read off the main thread, as Room requires. */
    fun <T> db(read: (PosDatabase) -> T): T {
        val executor = Executors.newSingleThreadExecutor()
        try {
            return executor.submit(Callable { read(PosDatabase.getInstance(RuntimeEnvironment.getApplication())) }).get()
        } finally {
            executor.shutdown()
        }
    }
}
