/*
 * Runs the cash and member payment use cases against BPaaSService and IoTService set up
 * in-process. Binding shadows route each service action in the Alipay IoT package to its binder.
 * Setup installs that package, connects the services directly, initialises AlipayManager and
 * builds a CoreServer. Each test then starts a use case and calls onPhoneTapped on the kept
 * cashier service to play the customer's phone, checking what the use case's callback received.
 */
package com.weltanix.lib_alipay

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.IBinder
import com.alipay.iot.bpaas.api.BPaaSApi
import com.alipay.iot.sdk.APIManager
import com.alipay.iot.service.BPaaSService
import com.alipay.iot.service.IoTService
import com.weltanix.lib_alipay.entity.AlipayMemberInfo
import com.weltanix.lib_alipay.usecase.AlipayCashPaymentUseCase
import com.weltanix.lib_alipay.usecase.AlipayMemberPaymentUseCase
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_data.config.HttpConfig
import com.weltanix.lib_data.remote.RemoteClientConfig
import com.weltanix.lib_data.remote.shop.ShopCenterAuthClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication

@RunWith(RobolectricTestRunner::class)
class AlipayPaymentTest {
    private val appId = "2021000000000001"
    /**
     * Kept so the tests can drive the cashier service that the BPaaS binding points at.
     */
    private lateinit var cashier: BPaaSService
    private lateinit var coreServer: CoreServer

    private fun serve(app: ShadowApplication, action: String, type: Class<*>, binder: IBinder?) {
        val intent = Intent(action).setPackage("com.alipay.iot.service")
        app.setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName("com.alipay.iot.service", type.name), binder)
    }

    @Before
    fun startAlipayService() {
        val app = RuntimeEnvironment.getApplication()
        // The package is made visible to the package manager, so lookups of the Alipay service app
        // find it installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.alipay.iot.service" })
        val shadowApp = shadowOf(app)
        // Service connections then complete inside bindService, so the bindings are made during
        // initService and its results can be checked right after it returns.
        shadowApp.setBindServiceCallsOnServiceConnectedDirectly(true)
        cashier = Robolectric.setupService(BPaaSService::class.java)
        serve(shadowApp, APIManager.SERVICE_ACTION, IoTService::class.java, Robolectric.setupService(IoTService::class.java).onBind(null))
        serve(shadowApp, BPaaSApi.SERVICE_ACTION, BPaaSService::class.java, cashier.onBind(null))

        // The IoT SDK gives the device id, then the BPaaS SDK registers the app.
        AlipayManager.initService(app, "isv-1", appId, "1.0.0")
        assertTrue(AlipayManager.initialized)
        assertTrue(APIManager.getInstance().deviceAPI.deviceId.isNotEmpty())

        coreServer = CoreServer(app, RemoteClientConfig(ShopCenterAuthClient(
            HttpConfig(baseUrl = "http://127.0.0.1:18080/", secret = "secret", clientVersion = "1.0.0"))))
    }

    @Test
    fun cashPaymentHandsBackThePayCodeOfTheTappedPhone() = runBlocking {
        var payCode: String? = null
        val started = AlipayCashPaymentUseCase(coreServer).run(
            AlipayCashPaymentUseCase.Params(appId, "12.50", "NO202401010001", true) { payCode = it })
        // Right means the payment was started; the pay code comes later through the callback.
        assertTrue(started is Either.Right)

        // The cashier shows the order; the customer's phone touches the reader.
        assertTrue(cashier.onPhoneTapped("2088000000000001", "open-1", "281234567890123456"))
        assertEquals("281234567890123456", payCode)
    }

    @Test
    fun memberPaymentHandsBackTheMember() = runBlocking {
        var member: AlipayMemberInfo? = null
        AlipayMemberPaymentUseCase(coreServer).run(
            AlipayMemberPaymentUseCase.Params(appId, "2021000000000002", "tpl-1", "provider-1", "scheme-1", true) { member = it })

        assertTrue(cashier.onPhoneTapped("2088000000000001", "open-1", "281234567890123456"))
        assertEquals("2088000000000001", member?.alipayUid)
        // The member use case fills in both the Alipay uid passed to onPhoneTapped and an open
        // result of 1.
        assertEquals(1, member?.openResult)
    }
}
