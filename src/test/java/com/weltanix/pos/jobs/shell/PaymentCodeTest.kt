/*
 * Turns on quick pay in the backend's business parameters, then checks that a payment code from
 * the scanner pays the cart and empties it for the next order. orderQuickPayOn edits the seed
 * file's parameter list and hands it to the backend kept from setUp. It must run before login.
 */
package com.weltanix.pos.jobs.shell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PaymentCodeTest {
    /**
     * Set in setUp and used only by orderQuickPayOn.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = AppTestSupport.setUp()
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /** The store turns on "付款金额弹窗验证" (orderQuickPay) and records no table numbers, in the back office. */
    private fun orderQuickPayOn() {
        // The seed is read by a path relative to the working directory, and the whole parameter
        // array is sent back.
        val params = JsonParser.parseString(File("stubs/server/backend-seed.json").readText()).asJsonObject.getAsJsonArray("businessParams")
        // first throws if the seed lacks the parameter code.
        params.map { it as JsonObject }.first { it["paramCode"].asString == "orderQuickPay" }.addProperty("paramValue", "1")
        params.map { it as JsonObject }.first { it["paramCode"].asString == "orderRecordTableNo" }.addProperty("paramValue", "0")
        backend.change("businessParams", params.toString())
    }

    /**
     * For failure messages only: each showing dialog's class name with its texts.
     */
    private fun shown() = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.javaClass.simpleName + ShellTestSupport.texts(it.window!!.decorView) }

    /** With orderQuickPay on, a payment code from the scanner gun on F pays the cart by scan-pay at once, and the next order starts. */
    @Test
    fun scannedPaymentCodeStartsScanPay() {
        orderQuickPayOn()
        val main = ShellTestSupport.loginToMain()
        AppTestSupport.waitUntil(20_000, "the goods grid") { "柠檬茶/杯" in ShellTestSupport.texts(main.binding.root) }
        ShellTestSupport.tapText(main.binding.root, "柠檬茶/杯")
        val cart = main.findViewById<View>(R.id.layout_shop)!!
        AppTestSupport.waitUntil(10_000, "柠檬茶 in the cart") { "柠檬茶" in ShellTestSupport.texts(cart) }

        ShellTestSupport.scanKeys(main, "134000000000000003")
        // A timeout is rethrown with the open dialogs and latest toast added.
        try {
            AppTestSupport.waitUntil(30_000, "the order paid") { ShellTestSupport.latestToast() == "扫码支付成功" }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; shown: ${shown()}, toast ${ShellTestSupport.latestToast()}")
        }
        val goods = cart.findViewById<RecyclerView>(R.id.recyclerGood)!!
        // itemCount counts every line in the adapter, not just the laid-out rows.
        AppTestSupport.waitUntil(10_000, "the next order's empty cart") { goods.adapter!!.itemCount == 0 }
    }
}
