package com.weltanix.pos.jobs.pos

import android.app.Dialog
import android.os.SystemClock
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_data.remote.entity.FunctionItem
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.ui.fragment.NormalPosFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_core.model.DeviceSetting
import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.pos.util.MMKVUtil
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendServer
import standin.printer.NetworkPrinterListener
import java.io.File
import java.nio.file.Files
import org.robolectric.shadows.ShadowToast

/**
 * The POS page F (NormalPosFragment in NormalMainActivity) as a cashier uses it: taps on categories, goods, cart lines
 * and function buttons, and reads what the screen shows (cart, toasts, dialogs).
 */
class PosPage(val main: NormalMainActivity) {
    val fragment: NormalPosFragment
        get() = main.supportFragmentManager.findFragmentByTag("NORMAL") as NormalPosFragment
    val order get() = fragment.orderViewModel
    val cart: List<OrderGoodsModel> get() = order.currentOrder.goodsList

    /** Text of each line of the cart list as it is shown (name view of item_order_goods_shop_recycler). */
    fun cartNames(): List<String> = cart.map { it.goodsName }

    fun tapLargeCategory(name: String) = tapRow(fragment.binding.layoutRightContent.recyclerLargeCategory, name)
    fun tapSmallCategory(name: String) = tapRow(fragment.binding.layoutRightContent.recyclerSmallCategory, name)

    /** Taps the tile of the goods grid whose text holds [name]. */
    fun tapGoods(name: String) = tapRow(fragment.binding.layoutRightContent.recyclerGood, name)

    /** Taps the goods tile of [name] and waits until the cart holds one more of it (added after the stock check). */
    fun addGoods(name: String) {
        fun count() = cart.filter { it.goodsName == name }.sumOf { it.goodsQty }
        val before = count()
        tapGoods(name)
        AppTestSupport.waitUntil(10_000, "$name in the cart") { count() > before && order.currentGoods?.goodsName == name }
    }

    /** Taps the cart line whose text holds [name] (selects it). */
    fun tapCartLine(name: String) = tapRow(fragment.binding.layoutLeftShop.layoutShop.recyclerGood, name)

    /** The function-bar buttons as the adapter holds them. */
    fun functions(): List<FunctionItem> = (fragment.binding.layoutLeftShop.recyclerFunction.adapter as ListAdapter<*, *>).currentList.map { it as FunctionItem }

    /** Taps the function-bar button of [btnKey] (its label comes from the button template). */
    fun tapFunction(btnKey: String) = tapItem(fragment.binding.layoutLeftShop.recyclerFunction) { (it as FunctionItem).btnKey == btnKey }

    /** Taps the pay-bar button of [btnKey]. */
    fun tapPayFunction(btnKey: String) = tapItem(fragment.binding.layoutRightContent.recyclerPayment) { (it as FunctionItem).btnKey == btnKey }

    /** Taps "more" (again, as a user would, if its grid does not open) and then the button of [btnKey] in its grid. */
    fun tapMoreFunction(btnKey: String) {
        fun grid() = shownDialogs().lastOrNull { it.findViewById<View>(R.id.function_recycler) != null }
        click(fragment.binding.layoutLeftShop.tvMore)
        runCatching { AppTestSupport.waitUntil(3_000, "the more grid") { grid() != null } }.onFailure { click(fragment.binding.layoutLeftShop.tvMore) }
        val grid = waitForDialog { it.findViewById<View>(R.id.function_recycler) != null }
        tapItem(grid.findViewById<RecyclerView>(R.id.function_recycler)!!) { (it as FunctionItem).btnKey == btnKey }
    }

    /** Scrolls [list] (a ListAdapter's list) to the first item that matches and taps its row. */
    fun tapItem(list: RecyclerView, match: (Any?) -> Boolean) {
        var position = -1
        AppTestSupport.waitUntil(10_000, "an item of ${list.resources.getResourceEntryName(list.id)}") {
            position = (list.adapter as ListAdapter<*, *>).currentList.indexOfFirst(match)
            position >= 0
        }
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        click(list.layoutManager!!.findViewByPosition(position)!!)
    }

    /** Taps the row of [list] that shows [text], scrolling through the list as a user would until it shows. */
    fun tapRow(list: RecyclerView, text: String) {
        fun shown() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it).joinToString("|") }
        var row: View? = null
        AppTestSupport.waitUntil(10_000, "a row showing $text") {
            row = shown()
            var position = 0
            while (row == null && position < (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position++)
                list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
                list.layout(list.left, list.top, list.right, list.bottom)
                row = shown()
            }
            row != null
        }
        click(row!!)
    }

    /** Types [text] on a NumberPadView (view_number_pad: btn_num_0…9, btn_num_point) inside [root]. */
    fun typeNumberPad(root: View, text: String) = text.forEach { c ->
        click(root.findViewById<View>(if (c == '.') R.id.btn_num_point else id("btn_num_$c"))!!)
    }

    /** Types [text] on a LoginPadView (view_keyboard_login: btn_big_num_0…9) inside [root]. */
    fun typeLoginPad(root: View, text: String) = text.forEach { c -> click(root.findViewById<View>(id("btn_big_num_$c"))!!) }

    private fun id(name: String) = main.resources.getIdentifier(name, "id", main.packageName)

    /** Taps the view inside [root] that shows exactly [text] (a key of a pad, a reason tag): the touch goes to it or the row that holds it. */
    fun tapText(root: View, text: String) {
        var view: View? = null
        AppTestSupport.waitUntil(10_000, "a view showing $text") {
            view = views(root).firstOrNull { it is TextView && it.text.toString() == text }
            view != null
        }
        var target = view!!
        while (!target.hasOnClickListeners() && target !== root && target.parent is View) target = target.parent as View
        click(target)
    }

    /** A scanner gun reading [code]: its keys and Enter, as key events to the main screen. */
    fun scan(code: String) {
        val keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD)
        (keys.getEvents(code.toCharArray()).toList() + listOf(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER), KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)))
            .forEach { main.dispatchKeyEvent(it) }
        AppTestSupport.idle()
    }

    private val lastClicks = java.util.WeakHashMap<View, Long>()

    /** Taps [view]; a second tap on the same view comes after the 1 s in which the app's clicksFlow drops repeats. */
    fun click(view: View) {
        lastClicks[view]?.let { last -> AppTestSupport.waitUntil(5_000) { SystemClock.uptimeMillis() - last > 1_100 } }
        lastClicks[view] = SystemClock.uptimeMillis()
        view.performClick()
        AppTestSupport.idle()
    }

    /** The text of the latest toast (the app's toasts carry their text in tv_message). */
    fun lastToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    fun waitForToast(text: String, timeoutMs: Long = 10_000) =
        AppTestSupport.waitUntil(timeoutMs, "toast \"$text\" (last: ${lastToast()})") { lastToast()?.contains(text) == true }

    fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    fun waitForDialog(timeoutMs: Long = 10_000, match: (Dialog) -> Boolean): Dialog {
        var found: Dialog? = null
        try {
            AppTestSupport.waitUntil(timeoutMs, "a dialog") {
                found = shownDialogs().lastOrNull(match)
                found != null
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message} (shown: ${shownDialogs().map { it.javaClass.simpleName }}, toast: ${lastToast()})")
        }
        return found!!
    }

    /** The shown dialog of type [T]. */
    inline fun <reified T : Dialog> dialog(timeoutMs: Long = 10_000): T = waitForDialog(timeoutMs) { it is T } as T

    companion object {
        /** Registers the device, logs cashier [account] in and waits for the goods of the first category. */
        fun open(account: String = AppTestSupport.CASHIER_ACCOUNT, password: String = AppTestSupport.CASHIER_PASSWORD): PosPage {
            val login = AppTestSupport.launchToLogin().get()
            AppTestSupport.registerDevice(login)
            choosePrinters()
            val page = PosPage(AppTestSupport.loginToMain(login, account, password).get() as NormalMainActivity)
            AppTestSupport.waitUntil(30_000, "the goods of the first category") {
                page.fragment.normalMainViewModel.goodDataLiveData.value!!.isNotEmpty()
            }
            return page
        }

        /**
         * The printers chosen in device settings (D), as its printer page saves them: the seed's network printers PR1
         * for bills and reports and PR2 for the kitchen, at pos.server.host (port 9100, [NetworkPrinterListener]).
         * The main screen's PrinterViewModel fills in the rest from the synced printer list and registers them.
         */
        fun choosePrinters() {
            val host = System.getProperty("pos.server.host", "127.0.0.1")
            fun printer(id: String) = JsonUtil.gson.fromJson("{\"printerId\":\"$id\",\"portType\":2,\"printerType\":1,\"ip\":\"$host\"}", RowPrinter::class.java)
            MMKVUtil.printSetting = DeviceSetting(billPrinters = listOf(printer("PR1")), kitchenPrinters = listOf(printer("PR2")))
        }

        /** The network printer stand-in at port 9100 of this machine (waits while another test run holds the port). */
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

        /** Restarts the backend stand-in on a copy of the seed changed by [change] (e.g. the store's work date). */
        fun restartBackendWith(change: (JsonObject) -> Unit): BackendServer {
            val seed = JsonParser.parseString(File("stubs/server/backend-seed.json").readText()).asJsonObject
            change(seed)
            // The stand-in serves the print templates from the folder "files" beside its seed.
            val dir = Files.createTempDirectory("seed").toFile().apply { deleteOnExit() }
            Files.createSymbolicLink(File(dir, "files").toPath(), File("stubs/server/files").absoluteFile.toPath())
            val file = File(dir, "backend-seed.json").apply { writeText(seed.toString()) }
            System.setProperty("pos.server.seed", file.path)
            try {
                return BackendServer.start(0, 0)
            } finally {
                System.clearProperty("pos.server.seed")
            }
        }

        fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

        /** Every text shown in [view] and its children. */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun dialogTexts(dialog: Dialog): List<String> = texts(dialog.window!!.decorView)
    }
}

/** The view [id] of a shown dialog. */
fun <T : View> Dialog.viewOf(id: Int): T = findViewById<T>(id)!!
