/*
 * Exercises the personal panel opened from the cashier's name in the header. openPanel taps the
 * name and returns the PersonalDialog. The tests cover the panel's fields, locking and unlocking
 * the screen, logout, changing the password followed by a new login, and exiting the system. Each
 * action goes through a confirm dialog or a toast checked by the test.
 */
package com.weltanix.pos.jobs.shell

import android.widget.EditText
import android.widget.TextView
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.jobs.shell.ShellTestSupport.dialog
import com.weltanix.pos.jobs.shell.ShellTestSupport.tap
import com.weltanix.pos.ui.LoginActivity
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.ui.dialog.AlterPasswordDialog
import com.weltanix.pos.ui.dialog.ExitAppDialog
import com.weltanix.pos.ui.dialog.LockScreenDialog
import com.weltanix.pos.ui.dialog.LogoutDialog
import com.weltanix.pos.ui.dialog.PersonalDialog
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PersonalPanelTest {
    @Before
    fun setUp() {
        AppTestSupport.setUp()
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    private fun openPanel(main: NormalMainActivity): PersonalDialog {
        tap(main.binding.layoutHeader.tvName)
        // dialog() takes its type from the return type, PersonalDialog.
        return dialog()
    }

    /**
     * Reads a TextView's text on the panel; it fails if the id is absent.
     */
    private fun PersonalDialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The panel shows who is logged in and where; the screen locks until the own password; log out. */
    @Test
    fun personalPanelLockScreenAndLogout() {
        val main = ShellTestSupport.loginToMain()
        // The header shows only the first character of the name, 收 from 收银员小王.
        assertEquals("收", main.binding.layoutHeader.tvName.text.toString())
        val panel = openPanel(main)
        assertEquals("001", panel.text(R.id.tv_account))
        assertEquals("收银员小王", panel.text(R.id.tv_name))
        // The group text is the failure message; only its ID suffix is fixed.
        assertTrue(panel.text(R.id.tv_group), panel.text(R.id.tv_group).endsWith("(ID:1001)"))
        assertEquals("版本号：1.2.1.21", panel.text(R.id.tv_version))

        tap(panel.findViewById(R.id.tv_lock_screen)!!)
        val lock = dialog<LockScreenDialog>()
        // Locking closes the panel first.
        assertFalse(panel.isShowing)
        assertEquals("收银员小王", lock.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        lock.findViewById<EditText>(R.id.et_password)!!.setText("000000")
        tap(lock.findViewById(R.id.tv_confirm)!!)
        assertEquals("密码输入错误", ShellTestSupport.latestToast())
        // A wrong password keeps the lock shown.
        assertTrue(lock.isShowing)
        ShellTestSupport.later()
        lock.findViewById<EditText>(R.id.et_password)!!.setText(AppTestSupport.CASHIER_PASSWORD)
        tap(lock.findViewById(R.id.tv_confirm)!!)
        assertFalse(lock.isShowing)

        ShellTestSupport.later()
        tap(openPanel(main).findViewById(R.id.tv_logout)!!)
        tap(dialog<LogoutDialog>().findViewById(R.id.tv_confirm)!!)
        // Logout starts LoginActivity and finishes main.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    /** A wrong old password is refused; a changed password sends the cashier back to L, where only the new one logs in. */
    @Test
    fun changePasswordThenLogInWithTheNewOne() {
        val main = ShellTestSupport.loginToMain()
        tap(openPanel(main).findViewById(R.id.tv_alter_password)!!)
        val alter = dialog<AlterPasswordDialog>()
        // Both new-password boxes get the same value, so a mismatch is never tried here.
        fun type(old: String, new: String) {
            alter.findViewById<EditText>(R.id.et_old_password)!!.setText(old)
            alter.findViewById<EditText>(R.id.et_new_password)!!.setText(new)
            alter.findViewById<EditText>(R.id.et_check_password)!!.setText(new)
            tap(alter.findViewById(R.id.tv_confirm)!!)
        }
        type("111111", "654321")
        assertEquals("原密码输入错误，请重新填写", ShellTestSupport.latestToast())
        ShellTestSupport.later()
        type(AppTestSupport.CASHIER_PASSWORD, "654321")
        // follow runs before the toast check; the success toast is read afterwards.
        val login = AppTestSupport.follow(main).get()
        assertEquals("密码修改成功", ShellTestSupport.latestToast())
        assertTrue(main.isFinishing)

        login.findViewById<EditText>(R.id.et_login_sin_account)!!.setText(AppTestSupport.CASHIER_ACCOUNT)
        login.findViewById<EditText>(R.id.et_login_sin_password)!!.setText(AppTestSupport.CASHIER_PASSWORD)
        tap(login.findViewById(R.id.btn_enter)!!)
        // The wait ends once the success toast is replaced, and the refusal is asserted next.
        AppTestSupport.waitUntil(20_000, "the refusal of the old password") { ShellTestSupport.latestToast() != "密码修改成功" }
        assertEquals("账号或密码错误", ShellTestSupport.latestToast())
        // No activity started: the old password did not log in.
        assertEquals(null, shadowOf(login).nextStartedActivity)
        ShellTestSupport.later()
        // loginToMain takes the account and new password explicitly.
        assertTrue(AppTestSupport.loginToMain(login, AppTestSupport.CASHIER_ACCOUNT, "654321").get() is NormalMainActivity)
    }

    /** Exit system asks first and finishes M once confirmed. */
    @Test
    fun exitSystem() {
        val main = ShellTestSupport.loginToMain()
        tap(openPanel(main).findViewById(R.id.tv_exit_app)!!)
        val ask = dialog<ExitAppDialog>()
        assertTrue(ShellTestSupport.texts(ask.window!!.decorView).contains("确定退出系统吗？"))
        tap(ask.findViewById(R.id.tv_confirm)!!)
        // Confirming finishes main without starting another activity.
        assertTrue(main.isFinishing)
    }
}
