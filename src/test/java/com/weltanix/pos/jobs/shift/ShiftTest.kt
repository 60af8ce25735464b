package com.weltanix.pos.jobs.shift

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.adapter.ShiftSubjectAdapter
import com.weltanix.pos.jobs.quick.Screens
import com.weltanix.pos.ui.LoginActivity
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.ui.dialog.CashQuickPayDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class ShiftTest {
    @Before fun setUp() { AppTestSupport.setUp() }
    @After fun tearDown() = AppTestSupport.tearDown()

    /** Sells 20.00 in cash through 无码销售 and goes back to the main screen. */
    private fun cashSale(main: NormalMainActivity) {
        Screens.openMore(main, "无码销售")
        val quick = main.supportFragmentManager.findFragmentByTag("QUICK_PAY")!!.requireView()
        Screens.pad(quick, "20")
        Screens.tap(quick, "现金")
        AppTestSupport.waitUntil(10_000, "the cash dialog") { Screens.dialog<CashQuickPayDialog>() != null }
        Screens.dialog<CashQuickPayDialog>()!!.window!!.decorView.findViewById<View>(R.id.btn_finish_pay)!!.performClick()
        AppTestSupport.waitUntil(20_000, "the paid order") { Screens.dialog<CashQuickPayDialog>() == null }
        quick.findViewById<View>(R.id.iv_back)!!.performClick()
        AppTestSupport.waitUntil(10_000, "the main screen") { main.findViewById<View>(R.id.tv_more)?.isShown == true }
    }

    /** Opens 交接班 and waits for the shift summary (the seed's changeShiftsMode 1: counted cash typed on the screen's pad). */
    private fun openShift(main: Activity): View {
        Screens.openMore(main, "交接班")
        AppTestSupport.waitUntil(20_000, "the shift summary") {
            main.findViewById<View>(R.id.et_cash_count)?.isShown == true && main.findViewById<TextView>(R.id.tv_open_shift_date)?.text?.isNotEmpty() == true
        }
        return main.window.decorView
    }

    /**
     * The shift's cash takings are counted and handed over (交班打印), back to the login screen;
     * after the next login the handover is in the history with the counted cash, and the clerk's new shift is listed
     * as not yet handed over.
     */
    @Test
    fun countedCashIsHandedOverPrintedAndListed() {
        val main = Screens.loginToMain()
        cashSale(main)
        val shift = openShift(main)
        Screens.tap(shift, "交班打印")
        assertEquals("请先清点现金", Screens.toast())
        shift.findViewById<View>(R.id.et_cash_count)!!.requestFocus()
        Screens.pad(shift.findViewById(R.id.npv_input)!!, "21")
        Screens.pause()
        Screens.tap(shift, "交班打印")
        val login = AppTestSupport.follow(main).get()
        assertTrue(login is LoginActivity)
        val next = AppTestSupport.loginToMain(login).get() as NormalMainActivity
        AppTestSupport.waitUntil(30_000, "the function buttons") { next.findViewById<View>(R.id.tv_more)?.isShown == true }
        val home = openShift(next)
        home.findViewById<View>(R.id.rb_shift_history)!!.performClick()
        home.findViewById<View>(R.id.tv_query_shift)!!.performClick()
        AppTestSupport.waitUntil(20_000, "the handed-over shift") { Screens.find(home, "21.00") != null }
        home.findViewById<View>(R.id.rb_not_shift)!!.performClick()
        home.findViewById<View>(R.id.tv_query_not_shift)!!.performClick()
        AppTestSupport.waitUntil(20_000, "the open shift") { Screens.find(home, "去交班") != null }
        val open = Screens.texts(home)
        assertTrue(open.joinToString(), open.any { "收银员" in it || "001" in it })
    }

    /**
     * From the list of open shifts, 去交班 loads the shift's summary again, and the screen's pay subjects (the
     * list the handover report and the ticket sent with it take) still hold the cash sale's subject once.
     */
    @Test
    fun summaryLoadedAgainFromOpenShiftsListsEachSubjectOnce() {
        val main = Screens.loginToMain()
        cashSale(main)
        val shift = openShift(main)
        val endTime = shift.findViewById<TextView>(R.id.tv_close_shift_time)!!.text.toString()
        shift.findViewById<View>(R.id.rb_not_shift)!!.performClick()
        shift.findViewById<View>(R.id.tv_query_not_shift)!!.performClick()
        AppTestSupport.waitUntil(20_000, "the open shift") { Screens.find(shift, "去交班") != null }
        Screens.pause()                                     // the summary's end time, to the second, tells the two apart
        Screens.tap(shift, "去交班")
        AppTestSupport.waitUntil(20_000, "the summary loaded again") {
            shift.findViewById<TextView>(R.id.tv_close_shift_time)!!.run { isShown && text.toString() != endTime }
        }
        val subjects = (shift.findViewById<RecyclerView>(R.id.recycler_record)!!.adapter as ShiftSubjectAdapter).currentList
        assertEquals(listOf("现金"), subjects.map { it.paySubjectName })
    }
}
