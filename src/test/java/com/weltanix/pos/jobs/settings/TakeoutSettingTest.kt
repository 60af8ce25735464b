/*
 * Drives the takeout tab of the settings screen under Robolectric. One test confirms the switch-on
 * dialog and waits for the server round trip. It then checks the stored reminder defaults and the
 * JavaScript pushed to the order WebView, edits both interval boxes, and leaves settings to see
 * the values pushed again. The other test stops BackendServer first and checks that the switch and
 * the stored flag stay off while an error toast appears. Both depend on calling SettingsScreen's
 * login, open and tab helpers in that order.
 */
package com.weltanix.pos.jobs.settings

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.jobs.settings.SettingsScreen.dialog
import com.weltanix.pos.jobs.settings.SettingsScreen.tap
import com.weltanix.pos.ui.dialog.OpenTakeoutHintDialog
import com.weltanix.pos.ui.fragment.setting.TakeoutSettingFragment
import com.weltanix.pos.util.MMKVUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer

/** This POS's takeout order-taking, switched at the server, and its reminder intervals handed to the H5 page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class TakeoutSettingTest {
    @Before
    fun setUp() {
        // Returns the backend, which is ignored here; the second test reaches the server through
        // BackendServer.stop instead.
        AppTestSupport.setUp()
    }

    @After
    fun tearDown() = SettingsScreen.tearDown()

    @Test
    fun takeoutIsSwitchedOnAtTheServerAndItsIntervalsReachTheH5Page() {
        val main = SettingsScreen.loginToMain()
        // The order WebView is taken as the first child of fragment_order; the cast fails the test
        // if anything else sits there.
        val web = main.findViewById<ViewGroup>(R.id.fragment_order)!!.getChildAt(0) as WebView
        val h5 = shadowOf(web)
        // Calling the client's onPageFinished by hand with the last loaded URL counts the page as
        // loaded, so later pushes can be read back as evaluated JavaScript.
        h5.webViewClient.onPageFinished(web, h5.lastLoadedUrl)   // the H5 page has loaded
        val settings = SettingsScreen.open(main)
        val view = SettingsScreen.tab<TakeoutSettingFragment>(settings, R.id.rb_setting_takeout).requireView()
        val takeout = view.findViewById<View>(R.id.ib_takeout)!!

        // The tap does not flip the switch; it only opens the confirm dialog, and the selected
        // state follows the server's answer.
        tap(takeout)
        val ask = dialog() as OpenTakeoutHintDialog
        assertTrue(SettingsScreen.find(ask.window!!.decorView, "开启后本机将接收外卖订单") != null)
        tap(ask.findViewById(R.id.tv_confirm))
        AppTestSupport.waitUntil(10_000, "the server to switch takeout on") { takeout.isSelected }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cl_shop_setting)!!.visibility)
        // Switching on stores both reminders enabled, with intervals 20 and 1.
        MMKVUtil.takeoutSetting.run {
            assertTrue(isOrderPos && isShopRemind && isSpeechRemind)
            assertEquals(20, shopRemindInterval)
            assertEquals(1, speechRemindInterval)
        }
        // The script itself is the failure message; the escaped quote matches JSON quoted again
        // inside the script string.
        assertTrue(h5.lastEvaluatedJavascript, h5.lastEvaluatedJavascript.contains("updateTakeOutSetting"))
        assertTrue(h5.lastEvaluatedJavascript, h5.lastEvaluatedJavascript.contains("isOrderPos\\\":true"))

        // Intervals: over 20 minutes falls back to 20, a first digit other than 1 or 2 to the default.
        val shopInterval = view.findViewById<EditText>(R.id.et_interval)!!
        val speechInterval = view.findViewById<EditText>(R.id.et_speech_interval)!!
        // 25 is over the cap, so the box shows 20 at once.
        shopInterval.setText("25")
        assertEquals("20", shopInterval.text.toString())
        shopInterval.setText("15")
        // 5 starts with neither 1 nor 2, so the box falls back to 1, the speech default stored at
        // switch-on.
        speechInterval.setText("5")
        assertEquals("1", speechInterval.text.toString())
        speechInterval.setText("12")
        // No save step: typing alone has already stored 15 and 12.
        assertEquals(15, MMKVUtil.takeoutSetting.shopRemindInterval)
        assertEquals(12, MMKVUtil.takeoutSetting.speechRemindInterval)

        // Leaving D hands the stored setting to the H5 page.
        tap(main.findViewById(R.id.iv_setting_back))
        // This is read after the back tap, so it holds the push made on leaving.
        val pushed = h5.lastEvaluatedJavascript
        assertTrue(pushed, pushed.contains("updateTakeOutSetting"))
        assertTrue(pushed, pushed.contains("shopRemindInterval\\\":15") && pushed.contains("speechRemindInterval\\\":12"))
    }

    /** With the server out of reach the switch stays as it was and the failure is shown. */
    @Test
    fun takeoutSwitchStaysWhenTheServerCannotBeReached() {
        val main = SettingsScreen.loginToMain()
        val settings = SettingsScreen.open(main)
        val view = SettingsScreen.tab<TakeoutSettingFragment>(settings, R.id.rb_setting_takeout).requireView()
        // The backend is stopped only after login and the tab have loaded, so only the switch
        // request fails.
        BackendServer.stop()

        tap(view.findViewById(R.id.ib_takeout))
        // The toast is kept by reference; waitUntil compares with !== so a new toast is noticed
        // even if its text repeats.
        val before = ShadowToast.getLatestToast()
        tap((dialog() as OpenTakeoutHintDialog).findViewById(R.id.tv_confirm))
        AppTestSupport.waitUntil(15_000, "the failure") { ShadowToast.getLatestToast() !== before }
        assertTrue(SettingsScreen.toast()!!.startsWith("服务异常"))
        // Both the view and the stored flag stay off.
        assertFalse(view.findViewById<View>(R.id.ib_takeout)!!.isSelected)
        assertFalse(MMKVUtil.takeoutSetting.isOrderPos)
    }
}
