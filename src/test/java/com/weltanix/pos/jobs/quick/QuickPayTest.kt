/*
 * Drives the no-barcode sale screen through Robolectric. Each test logs in, opens the quick-pay
 * fragment from the "more" grid and keys an amount on its pad. It then taps a payment button
 * (cash, scan or member) and checks the dialog or toast that follows. It also reads the order
 * number from the fragment's view model before paying, and uses it to find the order that
 * BackendServer.current() received.
 */
package com.weltanix.pos.jobs.quick

import android.view.KeyEvent
import android.view.View
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.ui.dialog.CashQuickPayDialog
import com.weltanix.pos.ui.dialog.MemberQuickPayDialog
import com.weltanix.pos.ui.dialog.PaymentErrorDialog
import com.weltanix.pos.ui.dialog.ScanQuickPayDialog
import com.weltanix.pos.ui.fragment.QuickPaymentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class QuickPayTest {
    @Before fun setUp() { AppTestSupport.setUp() }
    @After fun tearDown() = AppTestSupport.tearDown()

    /** Opens 无码销售 from the "more" grid, keys an amount on the pad and returns the quick-pay screen. */
    private fun quickPay(keys: String): Pair<NormalMainActivity, QuickPaymentFragment> {
        val main = Screens.loginToMain()
        Screens.openMore(main, "无码销售")
        // If nothing is found under this tag, the cast to a non-null type throws, so a wrong grid
        // name fails here rather than later.
        val quick = main.supportFragmentManager.findFragmentByTag("QUICK_PAY") as QuickPaymentFragment
        Screens.pad(quick.requireView(), keys)
        return main to quick
    }

    /** An amount keyed as a sum is paid in cash; the order reaches the backend and the last-order panel shows it. */
    @Test
    fun keyedSumIsPaidInCashAndUploaded() {
        val (_, quick) = quickPay("12+3.5")
        val screen = quick.requireView()
        // The pad adds as it goes, so "12+3.5" shows 12 + 3.5 = 15.50, with two decimals.
        assertEquals("15.50", screen.findViewById<android.widget.TextView>(R.id.tv_amount)!!.text.toString())
        Screens.tap(screen, "现金")
        AppTestSupport.waitUntil(10_000, "the cash dialog") { Screens.dialog<CashQuickPayDialog>() != null }
        // The number is read while the cash dialog is open, so it names the order about to be paid
        // and uploaded.
        val orderNo = quick.quickPayViewModel.currentOrder.orderNo
        val cash = Screens.dialog<CashQuickPayDialog>()!!
        cash.window!!.decorView.findViewById<View>(R.id.btn_finish_pay)!!.performClick()
        AppTestSupport.waitUntil(20_000, "the order on the backend") { BackendServer.current().uploadedOrder(orderNo) != null }
        // Searching for "15.5" matches whether the uploaded text writes the amount as 15.5 or
        // 15.50.
        assertTrue(BackendServer.current().uploadedOrder(orderNo)!!.contains("15.5"))
        AppTestSupport.waitUntil(10_000, "the last-order panel") { "15.50" in Screens.texts(screen).joinToString() }
        // Trailing zeros and the point are trimmed, so "0", "0.00" and "0." all compare as "0"
        // after the screen resets.
        assertEquals("0", screen.findViewById<android.widget.TextView>(R.id.tv_amount)!!.text.toString().trimEnd('0', '.').ifEmpty { "0" })
    }

    /** No amount keyed, so paying is refused with a message and no dialog opens. */
    @Test
    fun zeroAmountIsRefused() {
        val (_, quick) = quickPay("")
        Screens.tap(quick.requireView(), "现金")
        // With nothing keyed, the amount stays zero, so the cash tap only raises this toast.
        assertEquals("消费金额不能为0", Screens.toast())
        assertEquals(null, Screens.dialog<CashQuickPayDialog>())
    }

    private fun scan(dialog: android.app.Dialog, code: String) {
        for (c in code) {
            // Each digit maps to its key code by offset; for example, '7' gives KEYCODE_0 + 7.
            // Only digit strings are passed in here.
            val key = KeyEvent.KEYCODE_0 + (c - '0')
            dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        }
        // Enter ends the read, as a scanner gun sends it after the code.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        AppTestSupport.idle()
    }

    /** A refused pay code shows the failure; a good one pays the order and the backend holds it. */
    @Test
    fun scannedPayCodePaysAfterARefusedOne() {
        val (_, quick) = quickPay("8")
        Screens.tap(quick.requireView(), "扫码")
        AppTestSupport.waitUntil(10_000, "the scan dialog") { Screens.dialog<ScanQuickPayDialog>() != null }
        val dialog = Screens.dialog<ScanQuickPayDialog>()!!
        val orderNo = quick.quickPayViewModel.currentOrder.orderNo
        scan(dialog, "134000000000000001")
        AppTestSupport.waitUntil(20_000, "the refusal") { Screens.dialog<PaymentErrorDialog>() != null }
        val refusal = Screens.dialog<PaymentErrorDialog>()!!
        // The first argument is the failure message: the dialog's texts, shown if none holds
        // "支付失败".
        assertTrue(Screens.texts(refusal.window!!.decorView).joinToString(), Screens.texts(refusal.window!!.decorView).any { "支付失败" in it })
        refusal.window!!.decorView.findViewById<View>(R.id.tv_confirm)!!.performClick()
        val refused = System.currentTimeMillis()
        // Waiting over 1.1 s keeps the second scan from being dropped by the one-click-a-second
        // limit on the app's buttons.
        AppTestSupport.waitUntil(5_000, "a second between the scans") { System.currentTimeMillis() - refused > 1_100 }
        scan(dialog, "134000000000000005")
        AppTestSupport.waitUntil(20_000, "the paid order on the backend") { BackendServer.current().uploadedOrder(orderNo) != null }
        assertEquals("扫码支付成功", Screens.toast())
        assertNotNull(BackendServer.current().uploadedOrder(orderNo))
    }

    /** A keyed amount is paid by the member card scanned in the member dialog; the backend holds the order. */
    @Test
    fun keyedAmountIsPaidByMemberCard() {
        val (_, quick) = quickPay("30")
        Screens.tap(quick.requireView(), "会员")
        AppTestSupport.waitUntil(10_000, "the member dialog") { Screens.dialog<MemberQuickPayDialog>() != null }
        val dialog = Screens.dialog<MemberQuickPayDialog>()!!
        val orderNo = quick.quickPayViewModel.currentOrder.orderNo
        // The member card number is keyed into the member dialog the way the pay codes are, digits
        // followed by Enter.
        scan(dialog, "8800000001")
        AppTestSupport.waitUntil(20_000, "the paid order on the backend") { BackendServer.current().uploadedOrder(orderNo) != null }
        assertEquals("支付成功", Screens.toast())
    }
}
