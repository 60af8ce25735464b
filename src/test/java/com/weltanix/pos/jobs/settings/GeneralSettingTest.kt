package com.weltanix.pos.jobs.settings

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Environment
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import com.imin.library.IminSDKManager
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.jobs.settings.SettingsScreen.dialog
import com.weltanix.pos.jobs.settings.SettingsScreen.tap
import com.weltanix.pos.jobs.settings.SettingsScreen.toast
import com.weltanix.pos.ui.dialog.CommonHintDialog
import com.weltanix.pos.ui.dialog.DownloadApkDialog
import com.weltanix.pos.ui.dialog.OrderPresentation
import com.weltanix.pos.ui.dialog.PresentationPermissionDialog
import com.weltanix.pos.ui.fragment.NormalPosFragment
import com.weltanix.pos.ui.fragment.setting.GeneralSettingFragment
import com.weltanix.pos.util.MMKVUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.File
import java.util.Locale

/** D's general page (customer display, drawer, camera, search, font), voice and the APK downloads. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class GeneralSettingTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTestSupport.setUp()
    }

    @After
    fun tearDown() = SettingsScreen.tearDown()

    /** Each switch of the general page is stored, the drawer test opens the drawer, the display opens on the second screen. */
    @Test
    fun generalSwitchesAreStoredAndTakeEffect() {
        ShadowDisplayManager.addDisplay("w480dp-h272dp")   // the customer display
        val main = SettingsScreen.loginToMain()
        val page = SettingsScreen.page(SettingsScreen.open(main)) as GeneralSettingFragment
        val view = page.requireView()

        // Customer display: without the overlay permission the app asks for it and stays off.
        tap(view.findViewById(R.id.cb_vice_screen))
        val prompt = dialog() as PresentationPermissionDialog
        tap(prompt.findViewById(R.id.tv_confirm))
        val asked = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.action)
        assertEquals("package:com.weltanix.pos", asked.dataString)
        assertFalse(view.findViewById<View>(R.id.cb_vice_screen)!!.isSelected)
        ShadowSettings.setCanDrawOverlays(true)             // the user allowed it in the system screen
        tap(view.findViewById(R.id.cb_vice_screen))
        assertTrue(MMKVUtil.generalSetting.isOpenPresentation)

        // Cash drawer (on at first): off hides its test, on shows it, and the test opens the drawer.
        tap(view.findViewById(R.id.cb_cash))
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.tv_cash_test)!!.visibility)
        assertFalse(MMKVUtil.generalSetting.isOpenCashBox)
        tap(view.findViewById(R.id.cb_cash))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_cash_test)!!.visibility)
        val openings = IminSDKManager.cashBoxOpenings
        tap(view.findViewById(R.id.tv_cash_test))
        assertEquals(openings + 1, IminSDKManager.cashBoxOpenings)
        assertTrue(MMKVUtil.generalSetting.isOpenCashBox)

        // Camera for scan-pay: refused without a camera, taken with one.
        tap(view.findViewById(R.id.cb_open_camera))
        assertEquals("未检测到摄像头", toast())
        assertFalse(MMKVUtil.generalSetting.isOpenCameraFromScanPay)
        val cameras = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(cameras).addCamera("0", Shadow.newInstanceOf(CameraCharacteristics::class.java))
        tap(view.findViewById(R.id.cb_open_camera))
        assertTrue(MMKVUtil.generalSetting.isOpenCameraFromScanPay)

        // Goods search mode and font size.
        tap(view.findViewById(R.id.cb_query_goods))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_query_goods_hint)!!.visibility)
        assertTrue(MMKVUtil.generalSetting.isTargetSearch)
        tap(view.findViewById(R.id.rb_font_big))
        assertEquals(2, MMKVUtil.homeGoodsFont)

        // Back to the POS page: the customer display now shows on the second screen.
        tap(main.findViewById(R.id.iv_setting_back))
        AppTestSupport.waitUntil(10_000, "the customer display") {
            ShadowDialog.getShownDialogs().any { it is OrderPresentation && it.isShowing }
        }
        assertTrue(SettingsScreen.shownPage(main) is NormalPosFragment)
    }

    /**
     * The scale's brand, port, baud, unit and fast mode with its weight dialog are stored as chosen, and
     * turning the scale off falls back to normal mode; the member card truncation range is stored, and a start that is
     * not before the end (which would break the card reader's cut) is refused.
     */
    @Test
    fun scaleSetupAndMemberCardTruncationAreStored() {
        val main = SettingsScreen.loginToMain()
        val view = (SettingsScreen.page(SettingsScreen.open(main)) as GeneralSettingFragment).requireView()
        fun scale() = MMKVUtil.scaleSetting

        tap(view.findViewById(R.id.cb_scale))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.group_scale)!!.visibility)
        tap(view.findViewById(R.id.rb_dh))
        tap(view.findViewById(R.id.cl_scale_port))
        val port = SettingsScreen.pickInPopup()
        tap(view.findViewById(R.id.cl_scale_baud))
        SettingsScreen.pickInPopup("4800")
        tap(view.findViewById(R.id.rb_jin))
        tap(view.findViewById(R.id.rb_fast))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.group_scale_dialog)!!.visibility)
        tap(view.findViewById(R.id.cb_scale_dialog))
        assertEquals(port, view.findViewById<TextView>(R.id.tv_scale_port)!!.text.toString())
        assertEquals("4800", view.findViewById<TextView>(R.id.tv_scale_baud)!!.text.toString())
        scale().run {
            assertTrue(isEnable && showDialog && !isKg)
            assertEquals(listOf("大华", port, 4800, 0), listOf(brand, deviceName, baud, mode))
        }
        tap(view.findViewById(R.id.cb_scale))
        assertEquals(View.GONE, view.findViewById<View>(R.id.group_scale)!!.visibility)
        assertFalse(view.findViewById<View>(R.id.rb_fast)!!.isEnabled)
        assertEquals(listOf(false, 1), listOf(scale().isEnable, scale().mode))

        tap(view.findViewById(R.id.cb_member_card_truncate))
        val start = view.findViewById<EditText>(R.id.et_truncate_start_index)!!
        val end = view.findViewById<EditText>(R.id.et_truncate_end_index)!!
        assertTrue(start.isEnabled && end.isEnabled)
        end.setText("8")
        SettingsScreen.pause()                             // the end is stored a second after the last edit
        start.setText("3")
        MMKVUtil.memberCardSetting.run { assertEquals(listOf(true, 3, 8), listOf(enableTruncate, startIndex, endIndex)) }
        start.setText("9")
        assertEquals("开始位不能大于等于结束位", toast())
        assertEquals(3, MMKVUtil.memberCardSetting.startIndex)
    }

    /**
     * With no TTS engine speech can't be turned on and the engine is offered for download; the downloaded APK is
     * handed to the installer; once installed, speech turns on and its test speaks.
     */
    @Test
    fun voiceEngineDownloadInstallAndTest() {
        SettingsScreen.serveFiles("download/tts-engine.apk" to "tts engine apk".toByteArray())
        SettingsScreen.freeStorage()
        val main = SettingsScreen.loginToMain()
        val page = SettingsScreen.page(SettingsScreen.open(main)) as GeneralSettingFragment
        val view = page.requireView()

        tap(view.findViewById(R.id.cb_open_engine))
        assertEquals("未检测到语音引擎", toast())
        assertFalse(view.findViewById<View>(R.id.cb_open_engine)!!.isSelected)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_download_engine)!!.visibility)

        tap(view.findViewById(R.id.tv_download_engine))
        val download = dialog() as DownloadApkDialog
        lateinit var install: Intent
        AppTestSupport.waitUntil(10_000, "the installer") {
            shadowOf(main).nextStartedActivity?.also { install = it } != null
        }
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.weltanix.pos.fileProvider", install.data!!.authority)
        assertEquals("tts engine apk", File(DownloadApkDialog.path).readText())
        assertEquals(100, download.findViewById<ProgressBar>(R.id.pb_version_update)!!.progress)
        AppTestSupport.waitUntil(5_000, "the download dialog to close") { !download.isShowing }

        // The user installs the engine and comes back: the download entry goes, speech turns on and speaks.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.iflytek.speechcloud" })
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA)   // the engine speaks Chinese
        SettingsScreen.leaveAndComeBack()
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_download_engine)!!.visibility)
        tap(view.findViewById(R.id.cb_open_engine))
        assertTrue(view.findViewById<View>(R.id.cb_open_engine)!!.isSelected)
        assertTrue(MMKVUtil.generalSetting.isOpenSpeech)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)    // the engine is up
        tap(view.findViewById(R.id.tv_open_engine_test))
        assertEquals("欢迎使用收银系统", tts.lastSpokenText)
    }

    /**
     * The remote-assistance download first warns when storage is short (去清理 opens the storage settings);
     * with room, a download the server doesn't have (404) leaves the download dialog at no progress and installs nothing.
     */
    @Test
    fun remoteAssistanceDownloadWarnsOnShortStorageAndShowsNoProgressOn404() {
        val main = SettingsScreen.loginToMain()
        val page = SettingsScreen.page(SettingsScreen.open(main)) as GeneralSettingFragment
        val view = page.requireView()

        tap(view.findViewById(R.id.tv_download_remote))
        val hint = dialog() as CommonHintDialog
        assertEquals("系统内存不足，可能导致应用安装失败", hint.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        tap(hint.findViewById(R.id.tv_has_known))       // 去清理
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, shadowOf(main).nextStartedActivity.action)
        assertFalse(ShadowDialog.getShownDialogs().any { it is DownloadApkDialog && it.isShowing })

        SettingsScreen.freeStorage()
        SettingsScreen.pause()
        tap(view.findViewById(R.id.tv_download_remote))
        val download = dialog() as DownloadApkDialog
        SettingsScreen.pause(2_000)
        assertTrue(download.isShowing)
        assertEquals(0, download.findViewById<ProgressBar>(R.id.pb_version_update)!!.progress)
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
