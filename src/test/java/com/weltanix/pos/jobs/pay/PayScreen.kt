package com.weltanix.pos.jobs.pay

import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageInfo
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.model.DeviceSetting
import com.weltanix.lib_core.model.GeneralSetting
import com.weltanix.lib_data.db.database.PosDatabase
import com.weltanix.lib_data.db.local_eneity.Order
import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.ui.dialog.InputTableBrandDialog
import com.weltanix.pos.ui.dialog.PettyCashDialog
import com.weltanix.pos.util.MMKVUtil
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer
import standin.printer.NetworkPrinterListener
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * What a cashier does and sees on the POS page (F) when taking payments:
 * - [login]: the device as the store sets it up (the seed's bill printer PR1 and kitchen printer PR2 chosen in the print
 *   settings, speech on with a TTS engine installed), registered and logged in, on F once its goods show;
 * - [tapGoods] / [pay] / [tapText] / [tap] / [keys]: a click on a goods tile, on a button of the pay bar, on the clickable
 *   view that holds a text, on a view, on the keys of a dialog's number pad; [checkout]: a pay-bar button and the table prompt;
 * - [dialog]: waits for the shown dialog of a type; [toast] / [waitToast]: the app's last toast;
 * - [scan]: a scanner gun typing a code and Enter into a dialog;
 * - [businessParams]: the store's business parameters changed in the back office;
 * - [settledOrders]: the settled orders the app saved;
 * - [printer] / [printed]: the network printer stand-in the seed's printers point at, and the text it was sent.
 */
object PayScreen {
    const val LEMON_TEA = "柠檬茶/杯" // 12.00, no flavours to choose
    const val TTS_ENGINE = "com.iflytek.speechcloud"

    fun login(): Activity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = TTS_ENGINE })
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA)
        MMKVUtil.generalSetting = GeneralSetting(isOpenSpeech = true)
        val login = AppTestSupport.launchToLogin().get()
        AppTestSupport.registerDevice(login)
        MMKVUtil.printSetting = DeviceSetting(
            billPrinters = listOf(RowPrinter(printerId = "PR1", buzzerTime = 0, buzzerGrade = 0)),
            kitchenPrinters = listOf(RowPrinter(printerId = "PR2", buzzerTime = 0, buzzerGrade = 0)),
        )
        val main = AppTestSupport.loginToMain(login).get()
        AppTestSupport.waitUntil(30_000, "the goods on the POS page") { find(main.window.decorView, LEMON_TEA) != null }
        // The store asks for petty cash at the first login; the cashier skips it.
        ShadowDialog.getShownDialogs().filter { it.isShowing && it is PettyCashDialog }.forEach { tapText(it.window!!.decorView, "取消") }
        return main
    }

    /** A pay-bar button, then the table prompt the store setting shows before paying: table 8. */
    fun checkout(main: Activity, button: String) {
        pay(main, button)
        if (isShown(InputTableBrandDialog::class.java)) {
            val table = dialog<InputTableBrandDialog>()
            keys(table, "8")
            tapText(table.window!!.decorView, "确定")
        }
    }

    /** Taps the keys of a dialog's number pad, one character at a time. */
    fun keys(dialog: Dialog, digits: String) = digits.forEach { tapText(dialog.window!!.decorView, it.toString()) }

    /** The network bill/kitchen printer at this machine's port 9100 (waits while another test run holds the port). */
    fun printer(): NetworkPrinterListener {
        val until = System.currentTimeMillis() + 120_000
        while (true) {
            try {
                return NetworkPrinterListener(9100)
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > until) throw e
                Thread.sleep(500)
            }
        }
    }

    fun printed(printer: NetworkPrinterListener) = printer.receivedText(java.nio.charset.Charset.forName("GBK"))

    fun tapGoods(main: Activity, name: String = LEMON_TEA) {
        tapText(main.window.decorView, name)
        AppTestSupport.waitUntil(10_000, "$name in the cart") { inCart(main, name.substringBefore('/')) }
    }

    /** Whether the cart (the goods list of the left pane) shows a line of [name]. */
    fun inCart(main: Activity, name: String) =
        find(main.findViewById<View>(R.id.layout_shop)!!.findViewById<View>(R.id.recyclerGood)!!, name) != null

    fun pay(main: Activity, button: String) = tapText(main.findViewById(R.id.recycler_payment)!!, button)

    /** Taps the payment method [name] on the pay pane once it lists it. */
    fun subject(main: Activity, name: String) {
        AppTestSupport.waitUntil(10_000, "$name in the pay pane") { find(main.findViewById(R.id.recycler_subject_list)!!, name) != null }
        tapText(main.findViewById(R.id.recycler_subject_list)!!, name)
    }

    private val lastTaps = java.util.WeakHashMap<View, Long>()
    private var lastScan = 0L

    /** Waits until [ms] of wall-clock time have passed since [since]: the app drops a second tap or scan within 1 s (its throttles read the real clock). */
    private fun pace(since: Long?, ms: Long = 1_100) {
        if (since != null) Thread.sleep(maxOf(0L, since + ms - System.currentTimeMillis()))
    }

    /** A tap at a cashier's pace. */
    fun tap(view: View) {
        pace(lastTaps[view])
        view.performClick()
        lastTaps[view] = System.currentTimeMillis()
        AppTestSupport.idle()
    }

    fun tapText(root: View, text: String) {
        var view: View? = find(root, text) ?: throw AssertionError("no view shows \"$text\" (shown: ${texts(root)})")
        while (view != null && !view.isClickable) view = view.parent as? View
        tap(view ?: throw AssertionError("nothing clickable holds \"$text\""))
    }

    private fun texts(root: View): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun find(root: View, text: String): TextView? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    inline fun <reified T : Dialog> dialog(timeoutMs: Long = 10_000): T {
        var shown: T? = null
        try {
            AppTestSupport.waitUntil(timeoutMs, "a shown ${T::class.simpleName}") {
                shown = ShadowDialog.getShownDialogs().lastOrNull { it is T && it.isShowing } as T?
                shown != null
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; last toast: ${toast()}; shown: ${ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.javaClass.simpleName }}")
        }
        return shown!!
    }

    fun isShown(type: Class<out Dialog>) = ShadowDialog.getShownDialogs().any { type.isInstance(it) && it.isShowing }

    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    fun waitToast(text: String, timeoutMs: Long = 10_000) =
        AppTestSupport.waitUntil(timeoutMs, "the toast \"$text\" (last: ${toast()})") { toast() == text }

    /** A scanner gun: the code's characters, then Enter, as key events to [dialog]. */
    fun scan(code: String, dialog: Dialog) {
        pace(lastScan)
        val events = code.map { KeyEvent.keyCodeFromString("KEYCODE_$it") } + KeyEvent.KEYCODE_ENTER
        events.forEach { key ->
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { action -> dialog.dispatchKeyEvent(KeyEvent(action, key)) }
        }
        lastScan = System.currentTimeMillis()
        AppTestSupport.idle()
    }

    private fun seed() = com.google.gson.JsonParser.parseString(
        String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/backend-seed.json")), Charsets.UTF_8)
    ).asJsonObject

    /** Changes the store's business parameters in the back office (before the device syncs them). */
    fun businessParams(backend: BackendServer, vararg params: Pair<String, String>) {
        val rows = seed().getAsJsonArray("businessParams")
        params.forEach { (code, value) ->
            val row = rows.map { it.asJsonObject }.firstOrNull { it["paramCode"].asString == code }
                ?: com.google.gson.JsonObject().also { rows.add(it); it.addProperty("paramCode", code); it.addProperty("paramName", code); it.addProperty("extJson", "") }
            row.addProperty("paramValue", value)
        }
        backend.change("businessParams", rows.toString())
    }

    fun settledOrders(): List<Order> = db { it.orderDao().queryOrderByStatus(OrderStatus.SETTLED.value) }

    fun <T> db(read: (PosDatabase) -> T): T {
        val executor = Executors.newSingleThreadExecutor()
        try {
            return executor.submit(Callable { read(PosDatabase.getInstance(RuntimeEnvironment.getApplication())) }).get()
        } finally {
            executor.shutdown()
        }
    }
}
