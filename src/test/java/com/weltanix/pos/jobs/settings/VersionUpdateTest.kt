package com.weltanix.pos.jobs.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.jobs.settings.SettingsScreen.dialog
import com.weltanix.pos.jobs.settings.SettingsScreen.tap
import com.weltanix.pos.jobs.settings.SettingsScreen.toast
import com.weltanix.pos.ui.dialog.AppUpdateDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The version check behind D's update entry, and the update's download and install. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class VersionUpdateTest {
    @Before
    fun setUp() {
        AppTestSupport.setUp()
    }

    @After
    fun tearDown() = SettingsScreen.tearDown()

    /**
     * A newer version on the server, put off at the start, shows D's hint dot; updating from D downloads the APK and
     * hands it to the installer.
     */
    @Test
    fun newerVersionIsDownloadedAndInstalled() {
        SettingsScreen.serveFiles("download/pos.apk" to "pos 1.2.2.0 apk".toByteArray()) {
            it.replace("\"versionNo\": \"1.2.1.21\"", "\"versionNo\": \"1.2.2.0\"")
        }
        SettingsScreen.freeStorage()
        val main = SettingsScreen.loginToMain(laterUpdate = true)
        val settings = SettingsScreen.open(main).requireView()
        AppTestSupport.waitUntil(10_000, "the update hint") {
            settings.findViewById<View>(R.id.iv_setting_hint)!!.visibility == View.VISIBLE
        }

        tap(settings.findViewById(R.id.rl_setting_update))
        lateinit var update: AppUpdateDialog
        AppTestSupport.waitUntil(10_000, "the update dialog") { (dialog() as? AppUpdateDialog)?.also { update = it } != null }
        assertEquals("修复已知问题", update.findViewById<TextView>(R.id.tv_update_remark)!!.text.toString())
        tap(update.findViewById(R.id.tv_update))
        lateinit var install: Intent
        AppTestSupport.waitUntil(10_000, "the installer") { shadowOf(main).nextStartedActivity?.also { install = it } != null }
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("pos 1.2.2.0 apk", File(AppUpdateDialog.path).readText())
        assertTrue(main.isFinishing)
    }

    /** The server holds this version: no hint dot, and the check says so. */
    @Test
    fun sameVersionIsReportedAsLatest() {
        val main = SettingsScreen.loginToMain()
        val settings = SettingsScreen.open(main).requireView()
        tap(settings.findViewById(R.id.rl_setting_update))
        AppTestSupport.waitUntil(10_000, "the answer") { toast() == "当前版本已经是最新版" }
        // The dot shows until D's own check on opening answers.
        AppTestSupport.waitUntil(10_000, "the hint dot to go") {
            settings.findViewById<View>(R.id.iv_setting_hint)!!.visibility == View.GONE
        }
    }
}
