package com.weltanix.pos.jobs.settings

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.ui.SplashActivity
import com.weltanix.pos.ui.dialog.AppUpdateDialog
import com.weltanix.pos.ui.dialog.DownloadApkDialog
import com.weltanix.pos.ui.fragment.setting.DeviceSettingFragment
import com.weltanix.pos.util.FileUtil
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import standin.backend.BackendServer
import android.os.Environment
import java.io.File
import java.nio.file.Files
import org.robolectric.shadows.ShadowToast

/**
 * What a user of the device settings (D) does and sees:
 * - [loginToMain], [tearDown]: the app from its start to the main screen; [serveFiles]: a backend with downloads;
 * - [freeStorage], [leaveAndComeBack], [pause]: device state and time;
 * - [open]: on the main screen, 更多 → 本机设置 ([btn:localsettings]) until D is shown;
 * - [page]: the page the setting tabs' navigation host shows;
 * - [tap] / [tapText]: a click on a view, or on the clickable view that holds a text;
 * - [dialog]: the dialog opened last, while it shows; [toast]: the text of the app's last toast;
 * - [pickInPopup] / [pickIn]: a tap on a row of the popup list opened last, or of a list in a dialog.
 */
object SettingsScreen {
    /** The main screen's controller of the last [loginToMain]. */
    lateinit var main: ActivityController<out Activity>

    /** SplashActivity, when a test answers what it shows before login. */
    private var splash: ActivityController<out Activity>? = null

    /**
     * Registers the device and logs the cashier in, on the app started from its launcher. [laterUpdate]: the server
     * holds a newer version, whose update dialog at the start the user closes (取消) to update later.
     */
    fun loginToMain(laterUpdate: Boolean = false): Activity {
        // On a device the public Download folder lies in the external storage (the FileProvider's external-path);
        // Robolectric puts them apart. The download targets are kept from the first use in the process, under that
        // test's external storage; each test has its own, so they are pointed at it here.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // FileProvider keeps the roots it resolved first (an earlier test's storage) for the process, as a device
        // whose storage never moves; each test starts it afresh.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        DownloadApkDialog.path = FileUtil.downloadDir + "/iflytek_tts_engine_v3.apk"
        AppUpdateDialog.path = "${FileUtil.downloadDir}/QLDPos.apk"
        val login = if (!laterUpdate) AppTestSupport.launchToLogin().get() else {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.weltanix.pos.androidx-startup")
            val start = Robolectric.buildActivity(SplashActivity::class.java).setup().also { splash = it }.get()
            AppTestSupport.waitUntil(20_000, "the update offered at the start") { dialog() is AppUpdateDialog }
            tap(dialog()!!.findViewById(R.id.tv_cancel))
            AppTestSupport.follow(start).get()
        }
        AppTestSupport.registerDevice(login)
        main = AppTestSupport.loginToMain(login)
        // The work date comes with the start's day-end query, which also refreshes the H5 page.
        AppTestSupport.waitUntil(20_000, "the work date on the main screen") {
            (main.get() as NormalMainActivity).normalMainViewModel.workDateLiveData.value!!.isNotEmpty()
        }
        return main.get()
    }

    fun tearDown() {
        splash?.run { runCatching { if (!get().isDestroyed) pause().stop().destroy() } }
        splash = null
        System.clearProperty("pos.server.seed")
        AppTestSupport.tearDown()
    }

    /**
     * Restarts the backend stand-in on a copy of its seed, changed by [change], whose files/ also holds [files] (path
     * under files/ to content), as a server that has those downloads. Call before the app starts.
     */
    fun serveFiles(vararg files: Pair<String, ByteArray>, change: (String) -> String = { it }) {
        val seed = File("stubs/server/backend-seed.json")
        val copy = Files.createTempDirectory("settings-seed").toFile()
        File(copy, seed.name).writeText(change(seed.readText()))
        File(seed.parentFile, "files").copyRecursively(File(copy, "files"))
        files.forEach { (path, bytes) -> File(copy, "files/$path").apply { parentFile.mkdirs() }.writeBytes(bytes) }
        System.setProperty("pos.server.seed", File(copy, seed.name).path)
        BackendServer.start(0, 0)
    }

    /** The data partition has room (2.4 GB free), as a device in use; Robolectric's has none. */
    fun freeStorage() = ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 600_000, 600_000)

    /** The user leaves the app (e.g. to the installer) and comes back to it. */
    fun leaveAndComeBack() {
        main.pause().stop()
        main.restart().start().resume()
        AppTestSupport.idle()
    }

    /** Lets real time pass with the app running, e.g. before a button that ignores taps within a second is tapped again. */
    fun pause(ms: Long = 1_100) {
        val end = System.currentTimeMillis() + ms
        AppTestSupport.waitUntil(ms + 5_000, "$ms ms") { System.currentTimeMillis() >= end }
    }

    /** The page the main screen shows in its content area. */
    fun shownPage(main: Activity): Fragment? = (main as FragmentActivity).supportFragmentManager.fragments
        .firstOrNull { it.id == R.id.fragment_home_container && it.isVisible }

    /** A loaded machine can lose the tap within the app's one-second throttle: the page is opened once more then. */
    fun open(main: Activity): DeviceSettingFragment = try { openOnce(main) } catch (e: AssertionError) {
        dialog()?.dismiss()
        pause()
        openOnce(main)
    }

    private fun openOnce(main: Activity): DeviceSettingFragment {
        tap(main.findViewById<View>(R.id.tv_more)!!)
        tapText(dialog()!!.window!!.decorView, "本机设置")
        lateinit var shown: DeviceSettingFragment
        AppTestSupport.waitUntil(10_000, "the device settings") {
            val fragment = (main as FragmentActivity).supportFragmentManager.fragments
                .firstOrNull { it is DeviceSettingFragment && it.isVisible && page(it)?.isResumed == true }
            if (fragment != null) shown = fragment as DeviceSettingFragment
            fragment != null
        }
        return shown
    }

    fun page(settings: Fragment): Fragment? =
        (settings.childFragmentManager.findFragmentById(R.id.fragment_setting_container) as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment

    /** Checks a setting tab and waits until its page is resumed in the navigation host. */
    inline fun <reified T : Fragment> tab(settings: Fragment, tabId: Int): T {
        tap(settings.requireView().findViewById<View>(tabId)!!)
        AppTestSupport.waitUntil(10_000, "the page ${T::class.simpleName}") {
            page(settings).let { it is T && it.isResumed }
        }
        return page(settings) as T
    }

    fun tap(view: View?) {
        view!!.performClick()
        AppTestSupport.idle()
    }

    fun tapText(root: View, text: String) {
        var view: View? = find(root, text) ?: throw AssertionError("no view shows \"$text\"")
        while (view != null && !view.isClickable) view = view.parent as? View
        tap(view!!)
    }

    fun find(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Taps the row that shows [text] (null: the first row) in the list of the popup window opened last. */
    fun pickInPopup(text: String? = null): String {
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        assertTrue(popup.isShowing)
        return pickIn(popup.contentView, text)
    }

    /** Taps the row that shows [text] (null: the first row) in a list of a popup window or dialog. */
    fun pickIn(content: View, text: String? = null): String {
        pause(700)                                         // rows ignore taps within 0.6 s of the last row tap
        // A popup window's or dialog's views are not laid out here; a list makes rows only when they are.
        content.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.AT_MOST))
        content.layout(0, 0, content.measuredWidth, content.measuredHeight)
        val row = if (text != null) find(content, text)!! else firstText(content)!!
        tapText(content, row.text.toString())
        return row.text.toString()
    }

    private fun firstText(root: View): TextView? = when (root) {
        is TextView -> root.takeIf { it.text.isNotEmpty() }
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { firstText(root.getChildAt(it)) }
        else -> null
    }

    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()
}
