/*
 * Checks the shop-center login call end to end against an HTTP server on a loopback port.
 * startServer records the headers and body of each request and always answers with a JSON business
 * error. login builds the client from an HttpConfig and calls logPos, and the tests then inspect
 * what the server captured. The server's port is handed over through the pos.server.port system
 * property, so the server has to be started before login runs, and the property is cleared after
 * each test.
 */
package com.weltanix.lib_data

import android.app.Application
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.config.HostConfig
import com.weltanix.lib_data.config.HttpConfig
import com.weltanix.lib_data.remote.RemoteClientConfig
import com.weltanix.lib_data.remote.RemoteDataStore
import com.weltanix.lib_data.remote.entity.PosLoginReq
import com.weltanix.lib_data.remote.shop.ShopCenterAuthClient
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Plain Application: the data layer needs none of the app's start-up.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class ShopCenterAuthClientTest {

    private lateinit var server: HttpServer
    /**
     * Filled by the server's handler when a request arrives; it stays null if no request reached
     * the server, and the !! in the tests then throws.
     */
    private var requestHeaders: Headers? = null
    private var requestBody = ""

    @Before
    fun startServer() {
        // Every request is refused with a business error, as the backend does for a wrong password.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            requestHeaders = exchange.requestHeaders
            // The body is read before the response is sent; the sign check later hashes exactly
            // this string.
            requestBody = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val answer = """{"success":false,"code":"101","message":"wrong password"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // Status 200 with a success:false body, so the failure the test expects has to come
            // from the body and not from the HTTP status.
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        System.setProperty("pos.server.port", server.address.port.toString())
    }

    @After
    fun stopServer() {
        // stop(0) closes at once without waiting for open exchanges.
        server.stop(0)
        System.clearProperty("pos.server.port")
    }

    /**
     * Returns the Either that call() yields; groupId goes into both the config and the request, so
     * a test can choose whether a group is set.
     */
    private fun login(groupId: String): Either<Failure, *> {
        val config = HttpConfig(
            baseUrl = HostConfig.SHOP_CENTER, groupId = groupId, orgId = "20", brandId = "30",
            accessToken = "token-1", secret = HostConfig.SECRET, deviceId = "device-1", clientVersion = "1.0.0"
        )
        val remote = RemoteDataStore(RemoteClientConfig(ShopCenterAuthClient(config)))
        return remote.shopCenterAuthService
            .logPos(PosLoginReq(groupId, "cashier", "pw", "20", "device-1", "1.0.0"))
            .call()
    }

    /**
     * Hex MD5: BigInteger(1, …) reads the 16-byte digest as a positive number and toString(16)
     * drops leading zeros, so padStart restores the 32-digit width; a digest starting with 0x0A
     * would otherwise give 31 digits.
     */
    private fun md5(text: String) =
        BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())).toString(16).padStart(32, '0')

    @Test
    fun headersCarryTokenAndSignAndBusinessErrorIsAFailure() {
        val result = login(groupId = "10")

        val headers = requestHeaders!!
        assertEquals("token-1", headers.getFirst("accessToken"))
        assertEquals("device-1", headers.getFirst("deviceId"))
        assertEquals("1.0.0", headers.getFirst("cv"))
        assertEquals("10", headers.getFirst("groupId"))
        assertEquals("20", headers.getFirst("orgId"))
        assertEquals("30", headers.getFirst("brandId"))
        assertTrue(requestBody.contains("\"userLoginName\":\"cashier\""))
        // The sign covers the secret, the path and the JSON body.
        val path = "/pos/passport/posShortLogin"
        // The expected sign is rebuilt from the body the server actually received, so the test
        // does not depend on the JSON field order.
        assertEquals(md5("kaci-android-pos_${HostConfig.SECRET}_${path}_$requestBody"), headers.getFirst("sign"))

        // If the call returned Right, this cast throws and fails the test.
        val failure = (result as Either.Left).a
        assertTrue(failure is Failure.BusinessFailure)
        assertEquals("101", failure.code)
        assertEquals("wrong password", failure.message)
    }

    @Test
    fun noGroupChosenSendsNoGroupHeaders() {
        // Group id "0" means no group is chosen; the orgId and brandId from login's config must
        // then be left out as well.
        login(groupId = "0")

        val headers = requestHeaders!!
        // getFirst returns null when the header is absent.
        assertNull(headers.getFirst("groupId"))
        assertNull(headers.getFirst("orgId"))
        assertNull(headers.getFirst("brandId"))
    }
}
