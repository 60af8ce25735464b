/*
 * Runs the Alipay tap, member-detecting scan-pay and customer-scanned QR payment paths against the
 * backend server that AppTestSupport.setUp returns. That server is shared with the tests, which
 * read it to confirm settled orders were uploaded. Most tests log in, ring up goods, open a
 * payment dialog and wait for one settled order, then check that its uploaded text carries the
 * expected payment code. For the tap test, installAlipayService has to run before login so that
 * the app's service bindings resolve.
 */
package com.weltanix.pos.jobs.pay

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alipay.iot.bpaas.api.BPaaSApi
import com.alipay.iot.sdk.APIManager
import com.alipay.iot.service.BPaaSService
import com.alipay.iot.service.IoTService
import com.weltanix.lib_alipay.AlipayManager
import com.weltanix.lib_alipay.entity.AlipayMemberInfo
import com.weltanix.lib_data.remote.entity.QueryMemberCardResp
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.jobs.pay.PayScreen.checkout
import com.weltanix.pos.jobs.pay.PayScreen.dialog
import com.weltanix.pos.jobs.pay.PayScreen.settledOrders
import com.weltanix.pos.ui.dialog.CustomerScanPaymentDialog
import com.weltanix.pos.ui.dialog.ScanMemberPaymentDialog
import com.weltanix.pos.ui.dialog.ScanPaymentDialog
import com.weltanix.pos.viewmodel.AlipayMemberCardResponse
import com.weltanix.pos.viewmodel.OrderViewModel
import com.weltanix.pos.viewmodel.PresentationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/** The Alipay and QR-code ways of paying. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class AlipayPayJobsTest {
    /**
     * Reassigned for each test in setUp, so no server state carries from one test to the next.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = AppTestSupport.setUp()
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /** The device's Alipay IoT host app with its NFC cashier, as the device has it before the app starts. */
    private fun installAlipayService(): BPaaSService {
        val app = RuntimeEnvironment.getApplication()
        // Installs the package so that package lookups for the IoT host package find it on the
        // device.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = APIManager.SERVICE_PACKAGE })
        val shadowApp = shadowOf(app)
        // Makes bindService call onServiceConnected straight away, so a binding is ready as soon
        // as the bind call returns.
        shadowApp.setBindServiceCallsOnServiceConnectedDirectly(true)
        val cashier = Robolectric.setupService(BPaaSService::class.java)
        // Each action is paired with its service, so binding an intent for that action in the host
        // package returns that service's binder.
        for ((action, service) in listOf(APIManager.SERVICE_ACTION to Robolectric.setupService(IoTService::class.java), BPaaSApi.SERVICE_ACTION to cashier)) {
            shadowApp.setComponentNameAndServiceForBindServiceForIntent(
                Intent(action).setPackage(APIManager.SERVICE_PACKAGE), ComponentName(APIManager.SERVICE_PACKAGE, service.javaClass.name), service.onBind(null)
            )
        }
        // Returns the same instance the app binds to, so a tap the test feeds in reaches the app.
        return cashier
    }

    /** The scan-pay dialog shows the Alipay tap cashier; the customer's phone tap pays, and the order settles. */
    @Test
    fun alipayTapPaysTheOrder() {
        val cashier = installAlipayService()
        val main = PayScreen.login()
        // The tap is fed in only after the Alipay manager reports it is initialised.
        AppTestSupport.waitUntil(10_000, "the Alipay service ready") { AlipayManager.initialized }
        PayScreen.tapGoods(main)
        checkout(main, "扫码付")
        dialog<ScanPaymentDialog>()
        // The check is retried until the cashier accepts the tap, because the dialog may not have
        // started its cashier yet.
        AppTestSupport.waitUntil(10_000, "the tap taken by the cashier") {
            cashier.onPhoneTapped("2088000000000001", "open-1", "280000000000000009")
        }
        AppTestSupport.waitUntil(20_000, "the settled order") { settledOrders().isNotEmpty() }
        // single() also fails the test if more than one order settled.
        val order = settledOrders().single()
        AppTestSupport.waitUntil(20_000, "the order on the server") { backend.uploadedOrder(order.orderNo) != null }
        assertTrue(backend.uploadedOrder(order.orderNo)!!.contains("20010004"))
    }

    /**
     * With member detection on, the scanned pay code finds the member; the card pays what its balance holds
     * (5.00) and the rest is taken from the same code by scan-pay, which settles the order.
     */
    @Test
    fun scanPayFindsTheMemberAndScanPaysTheRest() {
        // Edits a fresh copy of the seed, not the file, so other tests still see the original
        // members.
        val members = seed().getAsJsonArray("members")
        // Gives the first member the same code that is scanned below, so member detection finds
        // this member.
        members[0].asJsonObject.addProperty("memberCode", "280000000000000009")
        members[0].asJsonObject.getAsJsonArray("cards")[0].asJsonObject.apply {
            addProperty("moneyBalance", 5)
            addProperty("giveBalance", 0)
        }
        // Sends the edited member list to the server before login, so the lookup sees a card with
        // only 5 in balance.
        backend.change("members", members.toString())
        PayScreen.businessParams(backend, "scanPayQueryMember" to "3")
        val main = PayScreen.login()
        PayScreen.tapGoods(main)
        checkout(main, "扫码付")
        PayScreen.scan("280000000000000009", dialog<ScanPaymentDialog>())
        dialog<ScanMemberPaymentDialog>()
        AppTestSupport.waitUntil(20_000, "the settled order") { settledOrders().isNotEmpty() }
        val order = settledOrders().single()
        AppTestSupport.waitUntil(20_000, "the order on the server") { backend.uploadedOrder(order.orderNo) != null }
        val uploaded = backend.uploadedOrder(order.orderNo)!!
        // The uploaded text is also the failure message, and it must hold both codes: one for the
        // card part and one for the scan-pay part.
        assertTrue(uploaded, uploaded.contains("30010001") && uploaded.contains("20010004"))
    }

    /** A phone tap whose member-card query finds no card goes on to scan-pay with the tap's pay code, as a failed query does. */
    @Test
    fun alipayTapWithNoMemberCardScanPays() {
        val main = PayScreen.login()
        val order = ViewModelProvider(main as FragmentActivity)[OrderViewModel::class.java]
        val paid = mutableListOf<String>()
        val tap = AlipayMemberInfo(subCode = "", alipayUid = "2088000000000001", openId = "open-1", openResult = 1, barCode = "280000000000000009")
        // An empty QueryMemberCardResp holds no card; the callback collects each pay code it is
        // handed.
        AlipayMemberCardResponse(order, { paid += it }, tap).invoke(QueryMemberCardResp())
        // Exactly one code is passed on, and it is the tap's barCode.
        assertEquals(listOf("280000000000000009"), paid)
    }

    /** The customer's phone opens the QR code shown for the order; the dialog's queries find it paid and the order settles. */
    @Test
    fun customerScansTheQrCode() {
        val main = PayScreen.login()
        PayScreen.tapGoods(main)
        checkout(main, "结账")
        PayScreen.subject(main, "二维码收款")
        dialog<CustomerScanPaymentDialog>()
        val presentation = ViewModelProvider(main as FragmentActivity)[PresentationViewModel::class.java]
        // The code is read only once it is non-empty, because it is filled in after the dialog
        // opens.
        AppTestSupport.waitUntil(10_000, "the QR code") { presentation.payQrCode.isNotEmpty() }

        // A GET on the QR URL stands for the customer's phone opening it, and only status 200
        // passes.
        assertEquals(200, (URL(presentation.payQrCode).openConnection() as HttpURLConnection).responseCode)
        AppTestSupport.waitUntil(20_000, "the settled order") { settledOrders().isNotEmpty() }
        val order = settledOrders().single()
        AppTestSupport.waitUntil(20_000, "the order on the server") { backend.uploadedOrder(order.orderNo) != null }
        assertTrue(backend.uploadedOrder(order.orderNo)!!.contains("20010001"))
    }

    /**
     * The seed is read from a path relative to the working directory and parsed again on each
     * call.
     */
    private fun seed() = com.google.gson.JsonParser.parseString(
        String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/backend-seed.json")), Charsets.UTF_8)
    ).asJsonObject
}
