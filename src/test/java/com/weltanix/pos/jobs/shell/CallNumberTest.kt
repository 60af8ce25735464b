/*
 * Exercises the pickup call board and scanned call codes. loginWithOrder logs in and uploads an
 * order with pickup code A001 from another till, so the board has something to list. rows maps the
 * board's visible rows by pickup code, and waitRows polls until those codes equal the expected set
 * exactly. One test calls, moves to history, marks pickup and opens the detail. The other feeds
 * scanner input and checks spoken text and toasts.
 */
package com.weltanix.pos.jobs.shell

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.jobs.shell.ShellTestSupport.dialog
import com.weltanix.pos.jobs.shell.ShellTestSupport.tap
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.ui.dialog.CallNumberDetailDialog
import com.weltanix.pos.ui.dialog.CallNumberDialog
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
class CallNumberTest {
    @Before
    fun setUp() {
        AppTestSupport.setUp()
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    private fun loginWithOrder(): NormalMainActivity {
        val main = ShellTestSupport.loginToMain()
        // The upload uses the logged-in session's token from the view model's core server.
        ShellTestSupport.uploadOrderFromAnotherTill("P0001", "A001", main.normalMainViewModel.coreServer.basicData.token)
        return main
    }

    /** The rows the board lists: each row's pickup code and row view. */
    private fun rows(board: CallNumberDialog): Map<String, View> {
        val list = board.findViewById<RecyclerView>(R.id.recycler_order)!!
        // Only attached children are read, so rows scrolled off are missed; duplicate codes
        // collapse, keeping the last row.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.tv_pick_code)!!.text.toString() }
    }

    private fun waitRows(board: CallNumberDialog, codes: Set<String>) =
        AppTestSupport.waitUntil(10_000, "the board listing $codes (shows ${rows(board).keys})") { rows(board).keys == codes }

    /** The board lists the waiting order, calls its number, then (history tab) marks it picked up and opens its detail. */
    @Test
    fun callNumberBoardCallsAndMarksPickedUp() {
        val main = loginWithOrder()
        assertEquals(View.VISIBLE, main.binding.layoutHeader.tvCallNumber.visibility)
        tap(main.binding.layoutHeader.tvCallNumber)
        val board = dialog<CallNumberDialog>()
        waitRows(board, setOf("A001"))

        // Once called, the order leaves the waiting list, hence the empty set next.
        tap(rows(board).getValue("A001").findViewById(R.id.tv_call)!!)
        waitRows(board, emptySet())
        tap(board.findViewById(R.id.rb_history)!!)
        waitRows(board, setOf("A001"))
        ShellTestSupport.later(700)
        // Picking is done from the history tab, where called orders are listed.
        tap(rows(board).getValue("A001").findViewById(R.id.tv_pick)!!)
        ShellTestSupport.later(1_500)   // the board reloads the history

        tap(rows(board).getValue("A001").findViewById(R.id.tv_pick_code)!!)
        val detail = dialog<CallNumberDetailDialog>()
        AppTestSupport.waitUntil(5_000, "the order's goods") {
            "柠檬茶" in ShellTestSupport.texts(detail.findViewById<RecyclerView>(R.id.recycler_goods)!!)
        }
        // The detail hides call-again for an order already picked up.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_call_again)!!.visibility)   // picked up: no call again
    }

    /** A scanned call QR ("#order$number$platform$type@") completes the order or calls it; a pickup QR confirms pickup, spoken. */
    @Test
    fun scannedCallAndPickupCodes() {
        // The engine is installed and speech saved before login; ttsEngineUp comes only after
        // login.
        ShellTestSupport.installTtsEngine()
        ShellTestSupport.saveGeneralSetting { isOpenSpeech = true }
        val main = loginWithOrder()
        ShellTestSupport.ttsEngineUp()

        // The $ signs are escaped so Kotlin keeps them literal; with type 2 the order is announced
        // as made.
        ShellTestSupport.scanKeys(main, "#P0001\$A001\$1\$2@")
        AppTestSupport.waitUntil(10_000, "the order made, spoken") { "美团A001号单制作完成" in ShellTestSupport.spoken() }

        ShellTestSupport.later(3_200)
        // Type 1 calls the number, which moves the order into history.
        ShellTestSupport.scanKeys(main, "#P0001\$A001\$1\$1@")
        tap(main.binding.layoutHeader.tvCallNumber)
        val board = dialog<CallNumberDialog>()
        tap(board.findViewById(R.id.rb_history)!!)
        waitRows(board, setOf("A001"))   // called: listed in the history tab
        tap(board.findViewById(R.id.iv_close)!!)

        ShellTestSupport.later(3_200)
        // The extra QC segment makes this a pickup code rather than a call.
        ShellTestSupport.scanKeys(main, "#P0001\$A001\$1\$1\$QC@")
        AppTestSupport.waitUntil(10_000, "the pickup confirmed") { ShellTestSupport.latestToast() == "取餐成功" }
        assertTrue("取餐成功" in ShellTestSupport.spoken())
    }
}
