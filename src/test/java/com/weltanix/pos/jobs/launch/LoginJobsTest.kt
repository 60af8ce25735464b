package com.weltanix.pos.jobs.launch

import android.app.Activity
import android.content.Intent
import android.view.InputDevice
import android.view.KeyEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.Request
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.enums.PosMealMode
import com.weltanix.pos.jobs.launch.LaunchJobsSupport.aMomentLater
import com.weltanix.pos.jobs.launch.LaunchJobsSupport.db
import com.weltanix.pos.jobs.launch.LaunchJobsSupport.isShown
import com.weltanix.pos.jobs.launch.LaunchJobsSupport.waitForToast
import com.weltanix.pos.ui.GroupMealConsumeActivity
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.ui.activity.ScanActivity
import com.weltanix.pos.ui.dialog.CommonHintDialog
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.view.ScannerEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInputDevice
import org.robolectric.shadows.ShadowInputEvent

/** Login screen (L): registration of the device, login online and offline, exit. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    @Before
    fun setUp() {
        AppTestSupport.setUp()
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    private fun shopName(login: Activity) = login.findViewById<TextView>(R.id.tv_shop_name)!!.text.toString()

    /**
     * A wrong authorisation code is refused with the server's message; the seed's code registers the device
     * (store, OEM login background); a wrong password is refused; the cashier's password opens the main screen.
     */
    @Test
    fun registerWithTypedCodeThenLoginOpensMainScreen() {
        val login = AppTestSupport.launchToLogin().get()

        login.findViewById<EditText>(R.id.et_login_register_code)!!.setText("REG-0000-0000")
        login.findViewById<TextView>(R.id.txt_register_button)!!.performClick()
        waitForToast("授权码无效")
        assertTrue(isShown(login, R.id.rl_register))

        aMomentLater()
        AppTestSupport.registerDevice(login)
        assertEquals("示例茶饮一号店-S001", shopName(login))
        assertEquals("1001", MMKVUtil.groupId)
        AppTestSupport.waitUntil(what = "the OEM login background") { !isShown(login, R.id.iv_logo_img) }

        login.findViewById<EditText>(R.id.et_login_sin_account)!!.setText(AppTestSupport.CASHIER_ACCOUNT)
        login.findViewById<EditText>(R.id.et_login_sin_password)!!.setText("654321")
        login.findViewById<android.view.View>(R.id.btn_enter)!!.performClick()
        waitForToast("账号或密码错误")
        assertNull(shadowOf(login).peekNextStartedActivity())

        aMomentLater()
        val main = AppTestSupport.loginToMain(login).get()
        assertTrue(main is NormalMainActivity)
        assertTrue(login.isFinishing)
    }

    /** A scanner gun types the code into the register field and ends it with Enter; registration runs at once. */
    @Test
    fun scannerGunCodeRegistersTheDevice() {
        val login = AppTestSupport.launchToLogin().get()
        val field = login.findViewById<ScannerEditText>(R.id.et_login_register_code)!!
        field.requestFocus()
        scan(login, ShadowInputDevice.makeInputDeviceNamed("Barcode Scanner"), AppTestSupport.DEVICE_CODE)

        AppTestSupport.waitUntil(30_000, "the login pad after a scanned code") { isShown(login, R.id.rl_login) }
        assertEquals(AppTestSupport.DEVICE_CODE, field.text.toString())
        assertEquals("示例茶饮一号店-S001", shopName(login))
    }

    /** Keys as a scanner gun sends them to the focused window: Shift around capitals, Enter at the end. */
    private fun scan(activity: Activity, scanner: InputDevice, code: String) {
        val root = activity.window.decorView
        fun key(action: Int, keyCode: Int) = root.dispatchKeyEventPreIme(
            KeyEvent(action, keyCode).also { (Shadow.extract(it) as ShadowInputEvent).setDevice(scanner) }
        )
        fun press(keyCode: Int) {
            key(KeyEvent.ACTION_DOWN, keyCode)
            key(KeyEvent.ACTION_UP, keyCode)
        }
        for (c in code) {
            when {
                c.isUpperCase() -> {
                    key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT)
                    press(KeyEvent.KEYCODE_A + (c - 'A'))
                    key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT)
                }
                c.isDigit() -> press(KeyEvent.KEYCODE_0 + (c - '0'))
                c == '-' -> press(KeyEvent.KEYCODE_MINUS)
                else -> press(KeyEvent.KEYCODE_A + (c - 'a'))
            }
        }
        press(KeyEvent.KEYCODE_ENTER)
    }

    /**
     * The logo opens the camera scan (ScanActivity); the code it hands back registers the device. The camera
     * frames themselves can't be had here (no camera under Robolectric), so the scan's result is delivered as
     * ScanActivity returns it (RESULT_OK, extra "qrCode"). The store is not enabled yet: the device is registered to it
     * (shop name), but the 门店未启用 hint shows and the login pad stays hidden.
     */
    @Test
    fun cameraScanResultRegistersTheDeviceOfAStoreNotYetEnabled() {
        LaunchJobsSupport.restartBackend { seed -> seed.getAsJsonObject("store").addProperty("isActive", 0) }
        val login = AppTestSupport.launchToLogin().get()
        login.findViewById<android.view.View>(R.id.iv_register_logo)!!.performClick()
        AppTestSupport.idle()
        val scan = shadowOf(login).nextStartedActivityForResult!!
        assertEquals(ScanActivity::class.java.name, scan.intent.component!!.className)

        shadowOf(login).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("qrCode", AppTestSupport.DEVICE_CODE))
        AppTestSupport.waitUntil(30_000, "the hint after a camera scan") {
            ShadowDialog.getShownDialogs().any { it is CommonHintDialog && it.isShowing }
        }
        val hint = ShadowDialog.getShownDialogs().filterIsInstance<CommonHintDialog>().single()
        assertEquals("门店未启用", hint.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("示例茶饮一号店-S001", shopName(login))
        assertTrue(isShown(login, R.id.rl_register))
        assertFalse(isShown(login, R.id.rl_login))
    }

    /** With the group-meal mode chosen on this device, login opens the group-meal screen instead of the main one. */
    @Test
    fun groupMealModeLoginOpensGroupMealScreen() {
        val login = AppTestSupport.launchToLogin().get()
        AppTestSupport.registerDevice(login)
        MMKVUtil.posMode = PosMealMode.GROUP_MEAL

        val next = AppTestSupport.loginToMain(login).get()
        assertTrue(next is GroupMealConsumeActivity)
    }

    /**
     * The app starts again on a registered device: the splash shows the group's OEM picture, the device
     * is found registered (login pad, shop name); with the server gone, the cashier logs in offline with the password
     * of the last online login, and a wrong one is refused. The device keeps only a hash of that password, while the
     * logged-in user holds the typed one (lock screen, re-login).
     */
    @Test
    fun registeredDeviceRestartsWithOemSplashAndLogsInOfflineWhenServerIsDown() {
        val first = AppTestSupport.launchToLogin()
        AppTestSupport.registerDevice(first.get())
        val main = AppTestSupport.loginToMain(first.get())
        LaunchJobsSupport.closeScreens(main, first)
        assertNotEquals(AppTestSupport.CASHIER_PASSWORD, db { it.userDao().queryLoginAccount(AppTestSupport.CASHIER_ACCOUNT) }!!.loginPassWord)

        val (splash, again) = LaunchJobsSupport.relaunch()
        val login = again.get()
        assertFalse(isShown(splash.get(), R.id.group_splash))
        val background = splash.get().findViewById<ImageView>(R.id.iv_background)!!
        AppTestSupport.waitUntil(what = "the OEM splash picture") {
            (background.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request?)?.isComplete == true
        }
        AppTestSupport.waitUntil(30_000, "the login pad of a registered device") { isShown(login, R.id.rl_login) }
        assertEquals("示例茶饮一号店-S001", shopName(login))

        AppTestSupport.stopBackend()
        login.findViewById<EditText>(R.id.et_login_sin_account)!!.setText(AppTestSupport.CASHIER_ACCOUNT)
        login.findViewById<EditText>(R.id.et_login_sin_password)!!.setText("654321")
        login.findViewById<android.view.View>(R.id.btn_enter)!!.performClick()
        waitForToast("账号或者密码错误")

        aMomentLater()
        val offline = AppTestSupport.loginToMain(login).get()
        assertTrue(offline is NormalMainActivity)
        assertEquals("离线登录成功", LaunchJobsSupport.toastText())
        val user = (offline as NormalMainActivity).normalMainViewModel.coreServer.basicData.user()
        assertEquals(AppTestSupport.CASHIER_PASSWORD, user.loginPassWord)
    }

    /**
     * The store was removed in the back office; when the login screen opens, the server says so, and the device
     * forgets it: its store, users and key-value settings are cleared and the register pad shows again.
     */
    @Test
    fun storeThatNoLongerExistsClearsLocalData() {
        val first = AppTestSupport.launchToLogin()
        AppTestSupport.registerDevice(first.get())
        val main = AppTestSupport.loginToMain(first.get())
        LaunchJobsSupport.closeScreens(main, first)
        assertEquals(AppTestSupport.CASHIER_ACCOUNT, db { it.userDao().queryLoginAccount(AppTestSupport.CASHIER_ACCOUNT) }?.loginUserName)

        LaunchJobsSupport.restartBackend { seed -> seed.getAsJsonObject("group").addProperty("groupId", "1999") }
        val login = LaunchJobsSupport.relaunch().second.get()
        waitForToast("门店不存在")
        AppTestSupport.waitUntil(what = "local data cleared") {
            MMKVUtil.groupId == "0" && db { it.userDao().queryLoginAccount(AppTestSupport.CASHIER_ACCOUNT) } == null
        }
        assertNull(db { it.storeDao().getStore(1001L) })
        assertTrue(isShown(login, R.id.rl_register))
    }

    /** 退出 ends the app's process. */
    @Test
    fun exitEndsTheProcess() {
        val login = AppTestSupport.launchToLogin().get()
        val exits = mutableListOf<Int>()
        val before = System.getSecurityManager()
        // The JVM that runs the tests must live on: the exit is recorded and refused (the app's click handler catches it).
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit $status")
            }
        })
        try {
            login.findViewById<android.view.View>(R.id.tv_close)!!.performClick()
            AppTestSupport.idle()
        } finally {
            System.setSecurityManager(before)
        }
        assertEquals(listOf(0), exits)
    }
}
