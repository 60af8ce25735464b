/*
 * Checks two settings that end in a new login: the home theme and the POS mode. Each test logs in,
 * opens settings, confirms a hint dialog, follows the finishing main activity to LoginActivity and
 * logs in again. It then checks that the saved value has taken effect. For the theme that is a
 * different background colour behind the theme attribute. For group meal mode it is a different
 * main activity whose settings open behind an authorisation dialog and lack the takeout tab and
 * kitchen printers. The theme test cancels once first, showing that cancelling leaves the stored
 * style and the running activity untouched.
 */
package com.weltanix.pos.jobs.settings

import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.enums.PosMealMode
import com.weltanix.pos.jobs.settings.SettingsScreen.dialog
import com.weltanix.pos.jobs.settings.SettingsScreen.tap
import com.weltanix.pos.ui.GroupMealConsumeActivity
import com.weltanix.pos.ui.LoginActivity
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.ui.dialog.ChangeThemeHintDialog
import com.weltanix.pos.ui.dialog.CommonHintDialog
import com.weltanix.pos.ui.dialog.TempAuthAccountDialog
import com.weltanix.pos.ui.fragment.setting.DeviceSettingFragment
import com.weltanix.pos.ui.fragment.setting.GeneralSettingFragment
import com.weltanix.pos.ui.fragment.setting.ModeSettingFragment
import com.weltanix.pos.ui.fragment.setting.PrinterSettingFragment
import com.weltanix.pos.util.MMKVUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home theme and the POS mode, each saved through a new login. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class ThemeAndModeTest {
    @Before
    fun setUp() {
        AppTestSupport.setUp()
    }

    @After
    fun tearDown() = SettingsScreen.tearDown()

    /** Cancelling the theme hint keeps the theme; confirming saves it, goes back to login, and M comes up in it. */
    @Test
    fun homeThemeIsSavedThroughLoginAndAppliedToTheMainScreen() {
        val main = SettingsScreen.loginToMain()
        // page gives the fragment shown for the opening tab, which holds the theme radio buttons.
        val view = SettingsScreen.page(SettingsScreen.open(main))!!.requireView()

        // The tap only raises the hint; neither the checked button nor the stored style changes
        // until confirm.
        tap(view.findViewById(R.id.rb_light_background))
        val ask = dialog() as ChangeThemeHintDialog
        assertTrue(SettingsScreen.find(ask.window!!.decorView, "切换主题后将重新登录，是否继续？") != null)
        tap(ask.findViewById(R.id.tv_cancel))
        assertTrue(view.findViewById<RadioButton>(R.id.rb_darkness_background)!!.isChecked)
        // Dark is stored as 0.
        assertEquals(0, MMKVUtil.homeBackgroundStyle)
        assertFalse(main.isFinishing)

        tap(view.findViewById(R.id.rb_light_background))
        tap((dialog() as ChangeThemeHintDialog).findViewById(R.id.tv_confirm))
        // Light is stored as 2; the dark value 0 and this 2 are the only ones these tests produce.
        assertEquals(2, MMKVUtil.homeBackgroundStyle)
        assertTrue(main.isFinishing)
        // follow gives the activity that main started; get() returns its instance.
        val login = AppTestSupport.follow(main).get()
        assertTrue(login is LoginActivity)

        val again = AppTestSupport.loginToMain(login).get()
        assertTrue(again is NormalMainActivity)
        // Resolving with resolveRefs true leaves the final colour in data, compared with
        // color_F3F5F7.
        val background = TypedValue().also { again.theme.resolveAttribute(R.attr.main_background, it, true) }
        assertEquals(again.getColor(R.color.color_F3F5F7), background.data)
    }

    /**
     * Choosing group meal asks first, saves the mode and goes back to login, which then opens the canteen
     * screen G; there D opens from the logo behind a supervisor's authorisation, without the takeout tab and the
     * kitchen printers that group-meal mode has no use for.
     */
    @Test
    fun groupMealModeLogsOutToTheCanteenScreenWhichOpensSettingsBehindAuthorisation() {
        val main = SettingsScreen.loginToMain()
        val settings = SettingsScreen.open(main)
        val mode = SettingsScreen.tab<ModeSettingFragment>(settings, R.id.rb_setting_mode)
        // The mode option is found by its label text, not by an id.
        SettingsScreen.tapText(mode.requireView(), "团餐收银")
        val ask = dialog() as CommonHintDialog
        assertEquals("更换POS使用模式需退出登录,确定选择吗?", ask.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        tap(ask.findViewById(R.id.tv_confirm))
        // The mode is stored on confirm, before the new login.
        assertEquals(PosMealMode.GROUP_MEAL, MMKVUtil.posMode)
        assertTrue(main.isFinishing)

        val login = AppTestSupport.follow(main).get()
        val canteen = AppTestSupport.loginToMain(login).get()
        assertTrue(canteen is GroupMealConsumeActivity)

        // In group meal mode the logo, not a settings button, is the way in, and it asks for
        // authorisation first.
        tap(canteen.findViewById(R.id.iv_logo))
        val auth = dialog() as TempAuthAccountDialog
        // Account 002 is not the cashier's 001; the test relies on it being allowed to authorise.
        auth.findViewById<EditText>(R.id.et_login_sin_account)!!.setText("002")
        auth.findViewById<EditText>(R.id.et_login_sin_password)!!.setText("888888")
        tap(auth.findViewById(R.id.btn_enter))
        // lateinit lets the wait's predicate hand the found fragment out.
        lateinit var shown: DeviceSettingFragment
        // The predicate needs the fragment visible and its current page resumed; it assigns shown
        // as a side effect and is true only once one matches.
        AppTestSupport.waitUntil(10_000, "the device settings in G") {
            (canteen as FragmentActivity).supportFragmentManager.fragments
                .firstOrNull { it is DeviceSettingFragment && it.isVisible && SettingsScreen.page(it)?.isResumed == true }
                ?.also { shown = it as DeviceSettingFragment } != null
        }
        assertFalse(auth.isShowing)
        assertTrue(SettingsScreen.page(shown) is GeneralSettingFragment)
        // The takeout tab is hidden, not removed, so findViewById still finds it.
        assertEquals(View.GONE, shown.requireView().findViewById<View>(R.id.rb_setting_takeout)!!.visibility)
        val printers = SettingsScreen.tab<PrinterSettingFragment>(shown, R.id.rb_setting_print)
        assertEquals(View.GONE, printers.requireView().findViewById<View>(R.id.recycler_kitchen)!!.visibility)
    }
}
