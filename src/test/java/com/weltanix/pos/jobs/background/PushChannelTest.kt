package com.weltanix.pos.jobs.background

import android.app.Activity
import com.sunmi.peripheral.printer.InnerPrinterManager.StandInPrinter
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.print.PrintGoods
import com.weltanix.lib_core.print.PrintOrder
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.enums.UploadStatus
import com.weltanix.lib_core.model.DeviceSetting
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.usecase.order.saveOrder
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_data.remote.entity.RowPrinter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.adapter.HomeFunctionAdapter
import com.weltanix.pos.jobs.sync.SyncJobsSupport
import com.weltanix.pos.jobs.sync.SyncJobsSupport.db
import com.weltanix.pos.jobs.sync.SyncJobsSupport.offMain
import com.weltanix.pos.push.MqttService
import com.weltanix.pos.util.MMKVUtil
import java.nio.charset.Charset
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import standin.backend.BackendServer

/** The MQTT push channel, the order acknowledgement, the remote make-order print and the upload timer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PushChannelTest {
    private lateinit var backend: BackendServer
    /**
     * Held so tearDown can stop the push service; it stays null when a test never started it.
     */
    private var push: ServiceController<MqttService>? = null

    @Before
    fun setUp() {
        CoroutineClock.install()
        backend = AppTestSupport.setUp()
    }

    @After
    fun tearDown() {
        // The safe call skips this step when no push channel was started.
        push?.destroy()
        AppTestSupport.tearDown()
        CoroutineClock.uninstall()
    }

    private fun signInToMain(): Activity {
        val login = AppTestSupport.launchToLogin().get()
        AppTestSupport.registerDevice(login)
        return AppTestSupport.loginToMain(login).get()
    }

    /** With the signature login the store's pushes reach the till, which syncs what they name. */
    @Test
    fun pushesResyncTheButtonsAndGoodsTheBackOfficeChanged() {
        val main = signInToMain()
        // Started after sign-in, since the signature login it uses exists only then.
        push = SyncJobsSupport.startPushChannel()

        val buttons = SyncJobsSupport.seed("buttons")
        // Renames the button keyed changequantity in the seeded list and serves the whole list, so
        // only a sync can bring the new name to the till.
        buttons.first { it.asJsonObject["btnKey"].asString == "changequantity" }.asJsonObject.addProperty("btnName", "改数量")
        backend.change("buttons", buttons.toString())
        val bar = main.findViewById<RecyclerView>(R.id.recycler_function)!!
        // Checks the adapter's current list, meaning the new name reached the function bar and not
        // just the database.
        AppTestSupport.waitUntil(20_000, "the renamed button on the POS page's function bar") {
            (bar.adapter as HomeFunctionAdapter).currentList.any { it.btnKey == "changequantity" && it.displayName == "改数量" }
        }

        val goods = SyncJobsSupport.seed("goods")
        // The third seeded goods gets a new name; this part checks the database, not the screen.
        goods[2].asJsonObject.addProperty("goodsName", "柠檬红茶")
        backend.change("goods", goods.toString())
        AppTestSupport.waitUntil(20_000, "the renamed goods stored") {
            offMain { db.goodsDao().getAllGoods().any { it.goodsName == "柠檬红茶" } }
        }
    }

    /** A settled order that could not be sent is uploaded by the timer, and the server's "order" push marks it uploaded. */
    @Test
    fun pendingOrderIsUploadedByTheTimerAndAcknowledged() {
        signInToMain()
        push = SyncJobsSupport.startPushChannel()
        val core = SyncJobsSupport.singleton<CoreServer>("providerCoreServerProvider")
        val store = core.basicData.store()
        val now = System.currentTimeMillis()
        val order = OrderModel(
            orderNo = "P${now}", groupId = store.groupId.toLong(), orgId = store.orgId.toLong(), orderStatus = OrderStatus.SETTLED,
            uploadState = UploadStatus.UPLOADING, uploadTime = (now - 3 * 60_000).transToStringTime("yyyy-MM-dd HH:mm:ss"),
            workdate = store.realWorkDate(), checkoutTime = now - 3 * 60_000
        )
        offMain { saveOrder(core, order) }

        // Moves both clocks 61 seconds so the upload timer falls due.
        CoroutineClock.advance(Duration.ofSeconds(61))
        // The backend receiving the order comes first; the acknowledgement push follows it.
        AppTestSupport.waitUntil(20_000, "the order at the server") { backend.uploadedOrder(order.orderNo) != null }
        AppTestSupport.waitUntil(20_000, "the acknowledgement") {
            // The database keeps the raw status value, so it is compared with
            // UploadStatus.UPLOADED.value.
            offMain { db.orderDao().queryOrder(order.orderNo)!!.uploadState } == UploadStatus.UPLOADED.value
        }
    }

    /** A "make_order" push prints a production ticket on the kitchen printer. */
    @Test
    fun makeOrderPushPrintsAKitchenTicket() {
        // StandInPrinter collects every byte the built-in printer is sent; clearing it first keeps
        // earlier output from matching.
        ShadowBuild.setModel("T2lite")   // a Sunmi T2 lite: its built-in printer is the kitchen printer
        StandInPrinter.rawData.clear()
        val printers = SyncJobsSupport.seed("printers")
        // The second seeded printer becomes the built-in one, and PR2 is made this till's kitchen
        // printer.
        printers[1].asJsonObject.addProperty("printerBrand", "POS内置打印机")
        backend.change("printers", printers.toString())
        MMKVUtil.printSetting = DeviceSetting(kitchenPrinters = listOf(RowPrinter(printerId = "PR2", buzzerTime = 0, buzzerGrade = 0)))
        signInToMain()
        push = SyncJobsSupport.startPushChannel()

        val made = PrintOrder(goodsTotalPackage = 0, orderNo = "M1", pickupCode = "A018", goodsList = listOf(
            PrintGoods(orderNo = "M1", goodsId = "1002", skuId = "100201", goodsName = "柠檬茶", goodsQty = 2.toBigDecimal(), saleUnit = "杯")))
        // Publishes the order as JSON on the make_order topic, as the server would.
        backend.publish("make_order", JsonUtil.gson.toJson(made))
        AppTestSupport.waitUntil(20_000, "the kitchen ticket") {
            // Each written chunk is decoded as GBK and the texts are joined into one string to
            // search; toList copies the buffer before it is read.
            StandInPrinter.rawData.toList().joinToString("") { String(it, Charset.forName("GBK")) }.contains("柠檬茶")
        }
        // The pickup code must appear in the same printed output as the goods name.
        assertTrue(StandInPrinter.rawData.toList().joinToString("") { String(it, Charset.forName("GBK")) }.contains("A018"))
    }
}
