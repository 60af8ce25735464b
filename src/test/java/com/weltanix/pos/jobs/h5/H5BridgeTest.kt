/*
 * Exercises the native calls made by the H5 order page, which is loaded into the main screen's
 * orderWeb view and driven through H5Page. call() is used where a string result is checked, and
 * send() where the effect shows up elsewhere, such as in settings, the printer or speech. The
 * tests cover login and account data, sold-out data from the backend, and printing to a network
 * bill printer that listens on local port 9100. Its received bytes are decoded as GBK and read
 * only up to the last cut command. Each test logs in afresh through openPage.
 */
package com.weltanix.pos.jobs.h5

import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_core.model.DeviceSetting
import com.weltanix.lib_core.print.PrintGoods
import com.weltanix.lib_core.print.PrintOrder
import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.jobs.shell.H5Page
import com.weltanix.pos.jobs.shell.ShellTestSupport
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.util.MMKVUtil
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.printer.NetworkPrinterListener
import java.math.BigDecimal
import java.nio.charset.Charset

/** The H5 pages' calls to native (WebBridgeHandler), sent the way the page's bridge script sends them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class H5BridgeTest {
    @Before
    fun setUp() {
        AppTestSupport.setUp()
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /**
     * Logs in to the main screen and loads the H5 page into its orderWeb view. The activity is
     * returned along with the page so that tests can reach its view model and header.
     */
    private fun openPage(): Pair<NormalMainActivity, H5Page> {
        val main = ShellTestSupport.loginToMain()
        return main to H5Page(main.orderWeb).apply { load() }
    }

    /**
     * The page learns who is logged in (not the password nor the app secret), the takeout settings, its page and the
     * account's rights, and speaks.
     */
    @Test
    fun loginInfoAccountRightsAndSpeech() {
        // Speech is enabled and the engine installed before the screen opens, and the engine is
        // brought up afterwards, so that the speech request at the end of the test is spoken.
        ShellTestSupport.installTtsEngine()
        ShellTestSupport.saveGeneralSetting { isOpenSpeech = true }
        val (main, page) = openPage()
        ShellTestSupport.ttsEngineUp()

        val info = JSONObject(page.call("getLoginInfo", "")!!)
        assertEquals("收银员小王", info.getString("userName"))
        assertEquals("50001", info.getString("userId"))
        assertEquals("1001", info.getString("groupId"))
        // The token must equal the one CoreServer holds for this session, and must not be empty.
        assertEquals(main.normalMainViewModel.coreServer.basicData.token, info.getString("token"))
        assertTrue(info.getString("token").isNotEmpty())
        assertEquals("1", info.getString("callNumberSwitch"))
        // Neither a password nor a secret key may appear in the info handed to the page.
        assertFalse(info.has("password") || info.has("secret"))

        val takeout = JSONObject(page.call("getTakeoutSettings", "")!!)
        // enableWaimai mirrors takeoutSetting.isOrderPos as 1 or 0, whichever value the device
        // holds.
        assertEquals(if (MMKVUtil.takeoutSetting.isOrderPos) 1 else 0, takeout.getInt("enableWaimai"))

        // Tapping the header's background button switches the screen, and getCurrentPage must then
        // report manager.
        main.binding.layoutHeader.btnBackground.performClick()
        AppTestSupport.idle()
        assertEquals("manager", page.call("getCurrentPage", ""))

        val rights = JSONArray(page.call("getAccountAuthInfo", "")!!)
        // Each right is an array whose element at index 2 is its code, and the account must hold
        // the code named here.
        assertTrue((0 until rights.length()).any { rights.getJSONArray(it).getString(2) == "qc.diandan.jiezhang" })

        page.send("speech", "您有新的外卖订单")
        AppTestSupport.waitUntil(10_000, "the text spoken") { "您有新的外卖订单" in ShellTestSupport.spoken() }
    }

    /**
     * Collects one string field from every object of a JSON array, keeping their order.
     * getJSONObject throws if an element is not an object.
     */
    private fun JSONArray.strings(key: String) = (0 until length()).map { getJSONObject(it).getString(key) }

    /** Sold-out management data: the server's sold-out list, the categories, a category's goods and a search. */
    @Test
    fun soldOutData() {
        val (_, page) = openPage()
        val soldOut = JSONArray(page.call("getSoldOutList", "")!!)
        assertEquals(listOf("柠檬茶", "椰果"), soldOut.strings("goodsName"))
        // usableNum is read row by row in the same order as the names: 20 for the first and 0 for
        // the second.
        assertEquals(listOf(20, 0), (0 until soldOut.length()).map { soldOut.getJSONObject(it).getInt("usableNum") })

        val categories = JSONArray(page.call("getCategoryList", "")!!)
        assertEquals(listOf("奶茶", "套餐", "零食"), categories.strings("categoryName"))
        // Only the first category's sub-categories are checked. It has a single sub-category, 30,
        // which is the id getSoldOutGoods is queried with next.
        assertEquals(listOf("30"), categories.getJSONObject(0).getJSONArray("subCategoryList").strings("categoryId"))

        val goods = JSONArray(page.call("getSoldOutGoods", "30")!!)
        assertEquals(listOf("100101", "100102", "100201"), goods.strings("skuId"))
        // Only the third row, sku 100201, is checked for its sold-out setting id.
        assertEquals("SO1", goods.getJSONObject(2).getString("soldOutSettingId"))
        // A search by that word returns only the first two of the three skus.
        assertEquals(listOf("100101", "100102"), JSONArray(page.call("searchSoldOutGoods", "奶茶")!!).strings("skuId"))
    }

    /** The page reprints an order and prints a member-recharge slip on the bill printer, lists the printers (by type and name) and USB devices, and changes a printer. */
    @Test
    fun printingAndPrinterSetup() {
        // Bound before the page opens so the listener is ready when print jobs arrive. It is
        // closed in finally so the port is freed for the next run.
        val printer = bindPrinter()
        try {
            // Configures exactly one bill printer, at the local address where the listener is
            // bound, before login.
            MMKVUtil.printSetting = DeviceSetting(
                billPrinters = listOf(JsonUtil.gson.fromJson("""{"printerId":"PR1","portType":2,"printerType":1,"ip":"127.0.0.1"}""", RowPrinter::class.java))
            )
            val (_, page) = openPage()
            val order = PrintOrder(
                goodsTotalPackage = 1, goodsTotalQty = BigDecimal.ONE, orderNo = "H5R0001", orderTotalAmount = BigDecimal("12.00"),
                goodsList = listOf(PrintGoods(orderNo = "H5R0001", skuId = "100201", goodsName = "柠檬茶", goodsQty = BigDecimal.ONE, goodsSaleAmount = BigDecimal("12.00")))
            )
            // The order is sent as a front reprint. Its content is turned into JSON by the app's
            // own Gson, so the field names are those of PrintOrder.
            page.send("printOrder", JSONObject().put("type", "front").put("isReprint", 1).put("content", JSONObject(JsonUtil.gson.toJson(order))).toString())
            // The printer takes a ticket in command by command; what stands before its last cut (GS V) is whole.
            fun cut() = printer.receivedText(Charset.forName("GBK")).substringBeforeLast("\u001dV", "")
            AppTestSupport.waitUntil(20_000, "the reprint on the bill printer") { "H5R0001" in cut() }
            assertTrue("柠檬茶" in cut())

            page.send("memberRecharge", JSONObject().put("transType", 20).put("transTypeStr", "充值").put("cardNo", "8800000001")
                .put("customerName", "会员甲").put("customerPhone", "13800000001").put("transOrderNo", "CZ0001").put("transTime", "2024-01-01 10:00:00")
                .put("transMoneyAmount", 100).put("transAfterBalance", 300).put("createBy", "收银员小王")
                .put("payList", JSONArray()).put("couponList", JSONArray()).toString())
            // cut() keeps everything before the last cut, so the reprint's text is still in it.
            // The check therefore looks for the slip's own title.
            AppTestSupport.waitUntil(20_000, "the recharge slip on the bill printer") { "充值小票" in cut() }
            assertTrue("CZ0001" in cut())

            // Printer type 0 with an empty name returns both printers in order, while type 1 with
            // a partial name narrows the list to PR2 alone.
            val all = JSONArray(page.call("getPrinterList", """{"printerType":0,"printerName":""}""")!!)
            assertEquals(listOf("前台小票机", "后厨制作单"), all.strings("printerName"))
            val named = JSONArray(page.call("getPrinterList", """{"printerType":1,"printerName":"后厨"}""")!!)
            assertEquals(listOf("PR2"), named.strings("printerId"))
            // No USB devices are attached in this run, so the result is an empty JSON array.
            assertEquals("[]", page.call("getUSBList", ""))

            // Edits the first printer as the page received it, changing its address and paper
            // size, and sends the whole object back.
            val changed = all.getJSONObject(0).put("ip", "192.0.2.10").put("paperSize", 1)
            page.send("modifyPrinter", changed.toString())
            // The change must reach the saved print settings, and single() also requires that
            // there is still exactly one bill printer.
            val bill = MMKVUtil.printSetting.billPrinters!!.single()
            assertEquals("192.0.2.10" to 1, bill.ip to bill.paperSize)
        } finally {
            printer.close()
        }
    }

    /** The store's network bill printer on this machine (port 9100, which another test run may hold for a while). */
    private fun bindPrinter(): NetworkPrinterListener {
        // Retries the bind every 500 ms for up to 60 s while the port is held. After the deadline
        // the last BindException is rethrown.
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            try {
                return NetworkPrinterListener(9100)
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }
}
