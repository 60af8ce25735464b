package com.weltanix.pos.jobs.shell

import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.InputDevice
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.WebView
import android.widget.TextView
import com.weltanix.lib_core.model.GeneralSetting
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.webview.BridgeWebView
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInputEvent
import org.robolectric.shadows.ShadowTextToSpeech
import standin.backend.BackendServer
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.Duration
import java.util.Locale

/**
 * Helpers of the main-shell (jobs/shell) and H5-bridge (jobs/h5) tests:
 * - [loginToMain]: register the device and log in; returns M once F shows the work date and the H5 web view is in place.
 * - [saveGeneralSetting]: the device settings (D) as saved before the start (speech, customer display, ...).
 * - [installTtsEngine] / [ttsEngineUp] / [spoken]: a TTS engine on the device (one the app looks for) and what it has spoken.
 * - [scanKeys]: a keyboard-wedge scanner typing a code and Enter into a window or a view; [nextScan] lets the
 *   app's scan interval (3 s in M) pass.
 * - [latestToast]: the text of the app's last toast; [dialog]: waits for a shown dialog of a type.
 * - [texts]: every text a view shows; [tap] / [tapText]: a click on a view / on the view that shows a text, then what it starts; [later]: lets the real clock pass (a button's clicks closer than 1 s are dropped).
 * - [uploadOrderFromAnotherTill]: an order the store's other till sold, as it uploads it to the backend.
 * - [H5Page]: the H5 page's side of the bridge (its script does not run under Robolectric).
 */
object ShellTestSupport {
    fun loginToMain(
        account: String = AppTestSupport.CASHIER_ACCOUNT,
        password: String = AppTestSupport.CASHIER_PASSWORD,
    ): NormalMainActivity {
        val login = AppTestSupport.launchToLogin().get()
        AppTestSupport.registerDevice(login)
        val main = AppTestSupport.loginToMain(login, account, password).get() as NormalMainActivity
        // The work date comes with the start's day-end query, which also refreshes the H5 page.
        AppTestSupport.waitUntil(20_000, "the POS page with its work date and the H5 web view") {
            main.currentFragment?.isVisible == true && main.binding.fragmentOrder.childCount > 0 &&
                main.normalMainViewModel.workDateLiveData.value!!.isNotEmpty()
        }
        return main
    }

    fun saveGeneralSetting(change: GeneralSetting.() -> Unit) {
        MMKVUtil.generalSetting = MMKVUtil.generalSetting.apply(change)
    }

    /** Installs the first TTS engine the app looks for (TtsHelper.ENGINES), with Chinese voices. */
    fun installTtsEngine() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.iflytek.speechcloud" })
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA)
    }

    /** The TTS engine reports that it is up (the device's engine answers the app's TextToSpeech). */
    fun ttsEngineUp() {
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()!!).onInitListener.onInit(TextToSpeech.SUCCESS)
        AppTestSupport.idle()
    }

    fun spoken(): List<String> =
        ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).spokenTextList } ?: emptyList()

    fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    inline fun <reified T : Dialog> dialog(timeoutMs: Long = 10_000): T {
        var shown: T? = null
        AppTestSupport.waitUntil(timeoutMs, "a shown ${T::class.simpleName}") {
            shown = ShadowDialog.getShownDialogs().lastOrNull { it is T && it.isShowing } as T?
            shown != null
        }
        return shown!!
    }

    /** Every text shown in a view and its children. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the clickable view that shows [text] (e.g. a goods tile) under [root]. */
    fun tapText(root: View, text: String) {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(root) ?: throw AssertionError("nothing shows \"$text\"")
        while (!view.isClickable) view = view.parent as View
        tap(view)
    }

    fun tap(view: View) {
        view.performClick()
        AppTestSupport.idle()
    }

    fun later(ms: Long = 1_100) {
        val end = System.currentTimeMillis() + ms
        AppTestSupport.waitUntil(ms + 5_000, "$ms ms") { System.currentTimeMillis() >= end }
    }

    /**
     * Uploads a paid order as another till of the store does (orderUpload, signed, with a clerk's token), so the
     * store's call-number board lists it.
     */
    fun uploadOrderFromAnotherTill(orderNo: String, pickupCode: String, token: String) {
        val now = LocalDateTime.now()
        val dto = JSONObject().put("orderNo", orderNo).put("groupId", "1001").put("orgId", "3001")
            .put("workDate", now.format(DateTimeFormatter.BASIC_ISO_DATE)).put("pickupCode", pickupCode)
            .put("checkoutTime", now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")))
            .put("orderCreateTime", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
            .put("detailList", JSONArray().put(JSONObject().put("detailId", 1).put("goodsName", "柠檬茶").put("goodsQty", 1).put("saleUnit", "杯").put("skuId", "100201")))
        val body = JSONObject().put("posOrderAddDto", dto).toString()
        val path = "/pos/order/orderUpload"
        val sign = BigInteger(1, MessageDigest.getInstance("MD5").digest("kaci-android-pos_pos-secret_${path}_$body".toByteArray()))
        val connection = URL(BackendServer.current().baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("sign", String.format("%032x", sign))
        connection.setRequestProperty("accessToken", token)
        connection.outputStream.use { it.write(body.toByteArray()) }
        val answer = JSONObject(connection.inputStream.use { it.readBytes().decodeToString() })
        check(answer.optString("code") == "000" || answer.optBoolean("success")) { "upload refused: $answer" }
    }

    /** A hardware scanner (a keyboard that is not the virtual one), as the key events name their device. */
    private val scanner: InputDevice by lazy {
        InputDevice.Builder().setId(7).setName("Barcode Scanner").setSources(InputDevice.SOURCE_KEYBOARD).build()
    }

    private val shifted = mapOf(
        '#' to KeyEvent.KEYCODE_3, '$' to KeyEvent.KEYCODE_4, '@' to KeyEvent.KEYCODE_2, '_' to KeyEvent.KEYCODE_MINUS
    )

    /** The key events a scanner sends for [code] and its closing Enter (letters, digits, - and the symbols above). */
    fun scannerKeyEvents(code: String): List<KeyEvent> {
        val events = mutableListOf<KeyEvent>()
        fun key(action: Int, keyCode: Int) {
            val now = SystemClock.uptimeMillis()
            events += KeyEvent(now, now, action, keyCode, 0, 0, scanner.id, 0).also { Shadow.extract<ShadowInputEvent>(it).setDevice(scanner) }
        }
        for (c in code) {
            val shift = c.isUpperCase() || c in shifted
            val keyCode = shifted[c] ?: when (c) {
                in '0'..'9' -> KeyEvent.KEYCODE_0 + (c - '0')
                in 'a'..'z' -> KeyEvent.KEYCODE_A + (c - 'a')
                in 'A'..'Z' -> KeyEvent.KEYCODE_A + (c - 'A')
                '-' -> KeyEvent.KEYCODE_MINUS
                else -> throw IllegalArgumentException("no key for $c")
            }
            if (shift) key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT)
            key(KeyEvent.ACTION_DOWN, keyCode)
            key(KeyEvent.ACTION_UP, keyCode)
            if (shift) key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT)
        }
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)
        return events
    }

    /** A scan while no view takes the keys first: the window hands them to the activity. */
    fun scanKeys(activity: Activity, code: String) {
        scannerKeyEvents(code).forEach { activity.dispatchKeyEvent(it) }
        AppTestSupport.idle()
    }

    /** A scan into a focused view that reads keys before the input method (ScannerEditText). */
    fun scanKeys(view: View, code: String) {
        scannerKeyEvents(code).forEach { view.dispatchKeyEventPreIme(it) }
        AppTestSupport.idle()
    }

    /** Lets the device clock pass the app's scan intervals (3 s in M, 1 s in ScanUtil). */
    fun nextScan() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    }
}

/**
 * The page's side of the bridge, as its script (assets dist.zip, index.html) uses it: the page is loaded
 * ([load]: the web view's client hears the page finish, the bridge script goes in), the page calls native
 * handlers with prompt() messages ([call]) and receives native calls and answers through script that the
 * web view evaluates ([lastMessage]).
 */
class H5Page(val web: BridgeWebView) {
    private var callbackId = 0

    fun load() {
        val url = shadowOf(web).lastLoadedUrl
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
        shadowOf(web).webViewClient.onPageFinished(web, url)
        AppTestSupport.idle()
    }

    /** The last message native sent to the page, or null. */
    fun lastMessage(): JSONObject? {
        val script = shadowOf(web as WebView).lastEvaluatedJavascript ?: return null
        val prefix = "WebViewJavascriptBridge._handleMessageFromNative("
        if (!script.startsWith(prefix)) return null
        return JSONObject(script.removePrefix(prefix).removeSuffix(");"))
    }

    /** Sends a message the way WebViewJavascriptBridge.callHandler does and returns the handler's answer. */
    fun call(handlerName: String, data: String?, timeoutMs: Long = 20_000): String? {
        val id = "js_cb_${++callbackId}"
        prompt(JSONObject().put("handlerName", handlerName).put("data", data ?: "").put("callbackId", id))
        var answer: JSONObject? = null
        AppTestSupport.waitUntil(timeoutMs, "the answer of $handlerName") {
            answer = lastMessage()?.takeIf { it.optString("responseId") == id }
            answer != null
        }
        return answer!!.opt("responseData")?.takeIf { it != JSONObject.NULL }?.toString()
    }

    /** Sends a message that asks no answer (the page passes no callback). */
    fun send(handlerName: String, data: String?) {
        prompt(JSONObject().put("handlerName", handlerName).put("data", data ?: ""))
    }

    private fun prompt(message: JSONObject) {
        val url = shadowOf(web).lastLoadedUrl
        // A JsPromptResult as the web view hands it over: its answer goes back to the page's prompt().
        val receiverType = Class.forName("android.webkit.JsResult\$ResultReceiver")
        val receiver = Proxy.newProxyInstance(receiverType.classLoader, arrayOf(receiverType)) { _, _, _ -> null }
        val result = JsPromptResult::class.java.getConstructor(receiverType).newInstance(receiver)
        shadowOf(web).webChromeClient.onJsPrompt(web, url, message.toString(), "", result)
        AppTestSupport.idle()
    }
}
