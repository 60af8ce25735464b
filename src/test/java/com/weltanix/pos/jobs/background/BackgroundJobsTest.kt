package com.weltanix.pos.jobs.background

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.addDay
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.enums.UploadStatus
import com.weltanix.lib_core.model.DeviceSetting
import com.weltanix.lib_core.model.LocalPrinter
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.usecase.order.saveOrder
import com.weltanix.lib_data.remote.entity.ChangePasswordReq
import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.lib_data.remote.entity.SoldOutOccupyDetail
import com.weltanix.lib_data.remote.entity.SoldOutOccupyReq
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.job.Text
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.jobs.shell.ShellTestSupport
import com.weltanix.pos.jobs.sync.SyncJobsSupport
import com.weltanix.pos.jobs.sync.SyncJobsSupport.db
import com.weltanix.pos.jobs.sync.SyncJobsSupport.offMain
import com.weltanix.pos.ui.activity.UsbAttachReceiverActivity
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.viewmodel.NormalMainViewModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import standin.backend.BackendServer

/** Heartbeat, housekeeping, the periodic sold-out refresh, token expiry and USB printers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class BackgroundJobsTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // Installed before the app starts, so any coroutine delay the app schedules during setup
        // already reads the shifted time.
        CoroutineClock.install()
        backend = AppTestSupport.setUp()
    }

    @After
    fun tearDown() {
        AppTestSupport.tearDown()
        // Uninstalled last, the reverse of setUp; the skipped time is cleared by the next install,
        // not here.
        CoroutineClock.uninstall()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use looks the core server up again through the named provider instead of
     * holding one instance.
     */
    private val core get() = SyncJobsSupport.singleton<CoreServer>("providerCoreServerProvider")

    /**
     * Registers the device on the login pad before logging in, the order an unregistered till
     * needs, and returns the POS activity that the login opens.
     */
    private fun signInToMain(): Activity {
        val login = AppTestSupport.launchToLogin().get()
        AppTestSupport.registerDevice(login)
        return AppTestSupport.loginToMain(login).get()
    }

    /**
     * Uses the activity as the ViewModelProvider owner, so it returns the same NormalMainViewModel
     * instance held in that activity's store.
     */
    private fun viewModel(main: Activity) =
        ViewModelProvider(main as androidx.activity.ComponentActivity)[NormalMainViewModel::class.java]

    /**
     * A null type clears the active network so the till looks disconnected; any other type becomes
     * a connected, available network of that type, for example TYPE_WIFI in the signal check.
     */
    private fun network(type: Int?) {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(type?.let {
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED)
        })
    }

    /** Runs the app for a while as it waits (its threads answer, the main looper works). */
    private fun pause(millis: Long) {
        // The end is measured in wall-clock time; the extra 5 seconds on waitUntil's limit keep
        // the wait from timing out before that end is reached.
        val end = System.currentTimeMillis() + millis
        AppTestSupport.waitUntil(millis + 5_000) { System.currentTimeMillis() >= end }
    }

    /** The POS page shows the queried work date, and the heartbeat brings the server's new one; three missed heartbeats show the offline mark. */
    @Test
    fun heartbeatFollowsTheServersWorkDateAndShowsOffline() {
        val main = signInToMain()
        val store = core.basicData.store()
        // addDay(0) formats the store's work date for display without moving it, giving the text
        // the POS page is expected to show.
        val today = main.getString(R.string.work_date, store.realWorkDate().addDay(0))
        AppTestSupport.waitUntil(10_000, "$today on the POS page") { today in ShellTestSupport.texts(main.window.decorView) }
        // The next day in yyyyMMdd, the same form realWorkDate returns, because the wait below
        // compares the two directly.
        val tomorrow = store.realWorkDate().addDay(1, outputPattern = "yyyyMMdd")
        var settled = false
        // Only the last callback sets settled, so the wait below passes only once the day-end call
        // has reported back.
        viewModel(main).dailySettle(tomorrow, "1", { }, { settled = true })   // as another till of the store ends the day
        AppTestSupport.waitUntil(10_000, "the day-end at the server") { settled }

        // Moves both clocks 61 seconds so a heartbeat falls due and fetches the store's work date
        // from the server again.
        CoroutineClock.advance(Duration.ofSeconds(61))
        AppTestSupport.waitUntil(20_000, "the new work date") { core.basicData.store().realWorkDate() == tomorrow }
        val shown = main.getString(R.string.work_date, tomorrow.addDay(0))
        AppTestSupport.waitUntil(10_000, "$shown on the POS page") { shown in ShellTestSupport.texts(main.window.decorView) }
        // The watermark is the offline mark; while heartbeats still reach the server it stays
        // hidden.
        assertEquals(View.GONE, findWatermark(main.window.decorView)!!.visibility)

        network(null)
        BackendServer.stop()
        // Three periods of 61 seconds, each followed by half a second of real time so the failing
        // request can finish on its thread before the clock moves again; this gives the three
        // missed heartbeats.
        repeat(3) { CoroutineClock.advance(Duration.ofSeconds(61)); pause(500) }
        AppTestSupport.waitUntil(20_000, "the offline mark") {
            main.window.decorView.let { root -> findWatermark(root)?.visibility == View.VISIBLE }
        }
    }

    /**
     * Depth-first search of the view tree that returns the first WatermarkView found, or null when
     * none is attached.
     */
    private fun findWatermark(view: View): View? = when {
        view is com.weltanix.pos.view.WatermarkView -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWatermark(view.getChildAt(it)) }
        else -> null
    }

    /** Orders of two days ago that were sent, and older suspended orders, are deleted; the Wi-Fi signal shows in the header. */
    @Test
    fun housekeepingDeletesOldOrdersAndShowsTheWifiSignal() {
        val main = signInToMain()
        val store = core.basicData.store()
        // Epoch milliseconds moved back by whole days: created(3) is now minus 259,200,000 ms.
        val created = { days: Int -> System.currentTimeMillis() - days * 86_400_000L }
        // The same moment as a yyyyMMdd work date, so each order's work date and creation time
        // agree.
        val day = { days: Int -> created(days).transToStringTime("yyyyMMdd") }
        val orders = mapOf(
            "OLD-SENT" to OrderModel(orderNo = "OLD-SENT", orderStatus = OrderStatus.SETTLED, uploadState = UploadStatus.UPLOADED, workdate = day(3), orderCreateTime = created(3)),
            "OLD-HUNG" to OrderModel(orderNo = "OLD-HUNG", orderStatus = OrderStatus.ONACCOUNT, workdate = day(3), orderCreateTime = created(3)),
            "TODAY" to OrderModel(orderNo = "TODAY", orderStatus = OrderStatus.SETTLED, uploadState = UploadStatus.UPLOADED, workdate = day(0), orderCreateTime = created(0)),
        )
        // Each order carries the store's group and org ids and is saved off the main thread.
        orders.values.forEach { it.groupId = store.groupId.toLong(); it.orgId = store.orgId.toLong(); offMain { saveOrder(core, it) } }
        // All three orders are in the database before the clock moves, so any deletion seen below
        // comes from the timed job.
        assertEquals(3, orders.keys.count { offMain { db.orderDao().queryOrder(it) } != null })

        network(ConnectivityManager.TYPE_WIFI)
        // An RSSI of -80 is the reading this test expects to turn into the small, weak-signal
        // icon.
        val wifi = ShadowWifiInfo.newInstance().also { shadowOf(it).setRssi(-80) }
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(wifi)

        // The test relies on housekeeping falling due within ten minutes and one second.
        CoroutineClock.advance(Duration.ofMinutes(10).plusSeconds(1))
        AppTestSupport.waitUntil(20_000, "the old orders deleted") {
            offMain { db.orderDao().queryOrder("OLD-SENT") == null && db.orderDao().queryOrder("OLD-HUNG") == null }
        }
        // Today's uploaded order must survive, which shows that the deletion goes by age and not
        // by status alone.
        assertNotNull(offMain { db.orderDao().queryOrder("TODAY") })
        val signal = main.findViewById<ImageView>(R.id.iv_signal)!!
        AppTestSupport.waitUntil(10_000, "the weak signal icon") {
            // Compares the resource the icon's drawable was created from, which Robolectric
            // records on the drawable's shadow.
            shadowOf(signal.drawable).createdFromResId == R.mipmap.ic_signal_small
        }
    }

    /** Every few minutes the POS page takes the stock left from the server, here sold out by another till. */
    @Test
    fun periodicRefreshShowsGoodsSoldOutElsewhere() {
        signInToMain()
        val store = core.basicData.store()
        // A lambda, so every poll reads the goods list again instead of keeping one element.
        val lemonTea = { core.basicData.goods.first { it.skuId == "100201" } }
        // The seeded stock of 20 must be loaded first, so the later change can be told apart from
        // the starting state.
        AppTestSupport.waitUntil(10_000, "the stock of 柠檬茶") { lemonTea().usableNum.toInt() == 20 }

        // Another till's order holds all 20 cups of the day.
        val held = offMain {
            // Calls the server directly, as another till would, to hold all 20 units of SKU 100201
            // under order OTHER-TILL-1; execute() runs the request synchronously, hence offMain.
            core.remoteCenterDataStore.shopCenterAuthService.soldOutOccupy(
                SoldOutOccupyReq("OTHER-TILL-1", "002", store.groupId, store.realWorkDate(), store.orgId,
                    listOf(SoldOutOccupyDetail(skuId = "100201", occupyNum = 20.toBigDecimal())))
            ).execute().isSuccessful
        }
        assertTrue(held)

        // A loaded machine may not have the refresh timer waiting yet when the clock first moves: each try moves it one period on.
        var polls = 0
        AppTestSupport.waitUntil(30_000, "the sold-out refresh") {
            // The clock moves on the first poll and on every 250th poll after it (polls 0, 250,
            // 500 and so on), five minutes and one second each time, until stockShow() returns 2,
            // the value this test expects once the held stock has been fetched.
            if (polls++ % 250 == 0) CoroutineClock.advance(Duration.ofMinutes(5).plusSeconds(1))
            lemonTea().stockShow() == 2
        }
    }

    /** The cashier's password changed at another till ends this till's session: the next heartbeat brings the
     *  "login expired" tip, and confirming opens the login pad, where the cashier signs in with the new password. */
    @Test
    fun expiredTokenShowsTheTipAndSignsInAgain() {
        val main = signInToMain()
        // Kept to prove at the end that signing in again brings a different token.
        val token = core.basicData.token
        val user = core.basicData.user()
        val changed = offMain {
            // Changes the password at the server from CASHIER_PASSWORD to "654321", as another
            // till would, which ends this till's session.
            core.remoteCenterDataStore.shopCenterAuthService.changePassword(
                ChangePasswordReq(user.accountId, core.basicData.store().groupId, AppTestSupport.CASHIER_PASSWORD, "654321")
            ).execute().body()!!.isRequestSuccess
        }
        assertTrue(changed)

        // The heartbeat due after these 61 seconds is the request that meets the expired session.
        CoroutineClock.advance(Duration.ofSeconds(61))
        var tip: android.app.Dialog? = null
        AppTestSupport.waitUntil(20_000, "the login-expired tip") {
            // Takes only a dialog that is still showing and whose text carries the login-expired
            // message, so an older or dismissed dialog does not match.
            tip = SyncJobsSupport.latestDialog()?.takeIf { it.isShowing && SyncJobsSupport.textOf(it.window!!.decorView).contains("登录已过期") }
            tip != null
        }
        tip!!.findViewById<View>(R.id.tv_confirm)!!.performClick()
        // follow returns the activity started from main after the confirm, which the test then
        // uses as the login pad.
        val login = AppTestSupport.follow(main).get()
        AppTestSupport.loginToMain(login, password = "654321")
        assertEquals("登录成功", SyncJobsSupport.toastText())
        // A new token shows that the second login really went through the server.
        assertNotEquals(token, core.basicData.token)
    }

    /**
     * A receipt for the USB printer the store set up, sent while it is unplugged, is kept for a retry; plugging it in
     * on the port this till chose for it re-initialises the printers.
     */
    @Test
    fun attachedUsbPrinterIsInitialised() {
        // The first seeded printer is given portType 3 and served again, so the store's setup
        // lists it as the USB printer.
        val printers = SyncJobsSupport.seed("printers")
        printers[0].asJsonObject.addProperty("portType", 3)
        backend.change("printers", printers.toString())
        // This till's own choice puts PR1 on port "1155-22339", the vendor id and product id given
        // to the device below, joined by a dash.
        MMKVUtil.localPrinter = LocalPrinter(mutableListOf(RowPrinter(printerId = "PR1", port = "1155-22339", buzzerTime = 0, buzzerGrade = 0)))
        MMKVUtil.printSetting = DeviceSetting(billPrinters = listOf(RowPrinter(printerId = "PR1", buzzerTime = 0, buzzerGrade = 0)))
        signInToMain()
        // Passes once the bill printer setting carries the port chosen locally.
        AppTestSupport.waitUntil(10_000, "the bill printer set to USB") { MMKVUtil.printSetting.billPrinters?.single()?.port == "1155-22339" }
        // No device is attached yet, so no printer object exists for PR1.
        assertNull(core.printerManager.printers["PR1"])
        val receipt = PrintJob(listOf(Text(content = "小票")))
        core.printerManager.printFront(MMKVUtil.printSetting.billPrinters!!.single(), receipt)
        // The failed task is found by comparing its job list with a list holding just this
        // receipt.
        AppTestSupport.waitUntil(10_000, "the receipt kept for a retry") { core.printerManager.taskFailQueue.any { it.job == listOf(receipt) } }

        // UsbDevice has no public constructor, so a shadow instance is created and its name and
        // ids are set by reflection.
        val device = Shadow.newInstanceOf(UsbDevice::class.java).apply {
            ReflectionHelpers.setField(this, "mName", "/dev/bus/usb/001/002")
            ReflectionHelpers.setField(this, "mVendorId", 1155)
            ReflectionHelpers.setField(this, "mProductId", 22339)
        }
        // true grants permission for the device, so the app can open it without asking.
        shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(device, true)
        val attach = Robolectric.buildActivity(
            UsbAttachReceiverActivity::class.java, Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device)
        ).setup()

        // The attach activity finishes during its own setup, right after handling the intent.
        assertTrue(attach.get().isFinishing)
        // The printer object for PR1 appears only once the attach has re-initialised the printers.
        AppTestSupport.waitUntil(10_000, "the USB printer") { core.printerManager.printers["PR1"] != null }
    }
}
