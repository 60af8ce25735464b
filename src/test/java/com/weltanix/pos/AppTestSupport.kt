package com.weltanix.pos

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import androidx.startup.InitializationProvider
import com.weltanix.lib_data.db.database.PosDatabase
import com.weltanix.lib_voice.controller.TaskSyncHandler
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.util.MMKVUtil
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import standin.backend.BackendServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.time.Instant
import javax.inject.Provider

/**
 * Runs the app from its start under Robolectric (App of the manifest, then SplashActivity), against the stand-ins of
 * stubs/server. A job test:
 *
 *     @Before fun setUp() { AppTestSupport.setUp() }      // fresh app state, start permissions granted, backend up
 *     @After fun tearDown() = AppTestSupport.tearDown()   // activities closed, app scope cancelled, backend down
 *     val login = AppTestSupport.launchToLogin().get()     // App → SplashActivity → LoginActivity (register pad)
 *     AppTestSupport.registerDevice(login)                 // seed code DEVICE_CODE; login pad shows
 *     val main = AppTestSupport.loginToMain(login).get()   // cashier CASHIER_ACCOUNT → NormalMainActivity
 *
 * - [setUp] = device clock set to now + [resetStatics] + [grantStartPermissions] + [startBackend];
 *   [tearDown] = [closeApp] + [stopBackend].
 * - [startBackend] / [stopBackend]: the backend stand-in (HTTP + MQTT broker) on free ports; it sets pos.server.port and
 *   pos.mqtt.port, which HostConfig reads at call time.
 * - [grantStartPermissions]: what the user grants at the first start: READ_PHONE_STATE, storage, and all-files access
 *   (the MANAGE_EXTERNAL_STORAGE app op that SplashActivity checks through Environment.isExternalStorageManager).
 * - [launchToLogin]: runs the manifest's App Startup provider (BuglyInitializer), builds SplashActivity and follows
 *   the activity it starts; returns that controller (LoginActivity) once it is resumed and visible.
 * - [follow]: builds and brings up the activity that an activity started last (created, started, resumed, visible).
 * - [waitUntil]: runs the main looper, its clock moving with the real one, while background threads (network,
 *   database) work, until a condition holds. [idle] runs what is due now.
 * - [screenshot]: draws an activity's decor view into a PNG (real pixels under @GraphicsMode(NATIVE)).
 *
 * Robolectric keeps static state across the tests of one JVM, while each test gets a new App, Hilt component and
 * data folders. [resetStatics] clears what a fresh start (an unregistered device) needs cleared:
 * - PosDatabase.instance: closed and dropped, so the next App opens a new database in its own folder;
 * - the MMKV stores that MMKVUtil holds (they stay bound to the first test's folder) and its group-id file, through the
 *   app's own MMKVUtil.clear();
 * - the TaskSyncHandler voice queue (voice tasks still queued from an earlier test are dropped);
 * - the built-in scale stand-in (com.sunmi.scalelibrary.ScaleManager.instance): dropped, so a zero or tare set by an
 *   earlier test (e.g. lib_scale.ScaleReadingTest) does not shift this test's weights.
 * Kept on purpose: the device's identify code (same device), Bugly and App Startup (initialised once per JVM, as once
 * per process), VoicePlay (holds the first App; plays the same files), ServerTimeUtil (keeps the first server time and
 * counts on from it with the device clock, which setUp sets to now). CoreServer and the repositories are Hilt
 * singletons, new with each App; [closeApp] cancels the old App's MainScope, whose timers (heartbeat, order upload,
 * housekeeping) would otherwise go on calling the backend from the next test.
 */
object AppTestSupport {
    /** Device authorisation code of the seed (stubs/server/backend-seed.json). */
    const val DEVICE_CODE = "REG-3001-8888"
    const val CASHIER_ACCOUNT = "001"
    const val CASHIER_PASSWORD = "123456"

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    fun setUp(): BackendServer {
        // Robolectric's device clock starts in 1970; a device's shows the time of day (the header clock, Handler times).
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
        resetStatics()
        grantStartPermissions()
        return startBackend()
    }

    fun tearDown() {
        closeApp()
        stopBackend()
    }

    fun startBackend(): BackendServer = BackendServer.start(0, 0)

    fun stopBackend() = BackendServer.stop()

    fun resetStatics() {
        PosDatabase::class.java.getDeclaredField("instance").apply {
            isAccessible = true
            (get(null) as PosDatabase?)?.close()
            set(null, null)
        }
        MMKVUtil.clear()
        TaskSyncHandler.atshInstance.clear()
        com.sunmi.scalelibrary.ScaleManager::class.java.getDeclaredField("instance").apply {
            isAccessible = true
            set(null, null)
        }
    }

    /** Destroys the activities built here and cancels the App's MainScope, as the end of the process would. */
    fun closeApp() {
        controllers.reversed().forEach { controller ->
            runCatching { if (!controller.get().isDestroyed) controller.pause().stop().destroy() }
        }
        controllers.clear()
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder).componentManager()
            .generatedComponent()
        component.javaClass.getDeclaredField("provideMainScopeProvider").apply { isAccessible = true }
            .let { (it.get(component) as Provider<*>).get() as CoroutineScope }.cancel()
    }

    fun grantStartPermissions() {
        val app = RuntimeEnvironment.getApplication()
        // A device has a primary external storage; Robolectric starts with none listed.
        if (Environment.getExternalStorageDirectory() != null) ShadowEnvironment.addExternalDir("emulated")
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        )
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED
        )
    }

    fun launchToLogin(timeoutMs: Long = 20_000): ActivityController<out Activity> {
        // Android creates the manifest's providers at start; Robolectric leaves them out.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.weltanix.pos.androidx-startup")
        val splash = Robolectric.buildActivity(com.weltanix.pos.ui.SplashActivity::class.java).setup()
        controllers += splash
        return follow(splash.get(), timeoutMs)
    }

    /** Types [code] on the register pad and taps 注册; returns once the login pad shows (the data sync goes on). */
    fun registerDevice(login: Activity, code: String = DEVICE_CODE, timeoutMs: Long = 30_000) {
        login.findViewById<EditText>(R.id.et_login_register_code)!!.setText(code)
        login.findViewById<View>(R.id.txt_register_button)!!.performClick()
        waitUntil(timeoutMs, "the login pad after registration") {
            login.findViewById<View>(R.id.rl_login)!!.visibility == View.VISIBLE
        }
    }

    /**
     * Types account and password, taps the pad's enter key and returns the screen login opens (NormalMainActivity).
     * On the main screen it waits for the account's rights (stored after they fill the list that permission-checked
     * buttons ask), as a tap before them opens the temporary-authorization dialog instead.
     */
    fun loginToMain(
        login: Activity, account: String = CASHIER_ACCOUNT, password: String = CASHIER_PASSWORD, timeoutMs: Long = 60_000
    ): ActivityController<out Activity> {
        login.findViewById<EditText>(R.id.et_login_sin_account)!!.setText(account)
        login.findViewById<EditText>(R.id.et_login_sin_password)!!.setText(password)
        login.findViewById<View>(R.id.btn_enter)!!.performClick()
        return follow(login, timeoutMs).also { main ->
            if (main.get() is NormalMainActivity) waitUntil(timeoutMs, "the rights of $account") { MMKVUtil.accountAuth.any { it.loginName == account } }
        }
    }

    fun follow(from: Activity, timeoutMs: Long = 20_000): ActivityController<out Activity> {
        var next: Intent? = null
        waitUntil(timeoutMs, "an activity started by ${from.javaClass.simpleName}") {
            next = shadowOf(from).nextStartedActivity
            next != null
        }
        val intent = next!!
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).also { controllers += it }.setup().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitUntil(timeoutMs: Long = 20_000, what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        var last = System.nanoTime()
        while (true) {
            // The looper's clock moves with the real one, by the time each pass took (more than 10 ms on a loaded
            // machine), so the app's delays, timers and time gates come due as on a device.
            val now = System.nanoTime()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(maxOf(now - last, 1_000_000)))
            last = now
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    fun screenshot(activity: Activity, file: File): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
