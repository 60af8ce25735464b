package com.weltanix.pos.jobs.settings

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.jobs.settings.SettingsScreen.dialog
import com.weltanix.pos.jobs.settings.SettingsScreen.tap
import com.weltanix.pos.jobs.settings.SettingsScreen.toast
import com.weltanix.pos.ui.dialog.SettingAddPrinterDialog
import com.weltanix.pos.ui.fragment.setting.PrinterSettingFragment
import com.weltanix.pos.util.MMKVUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.printer.NetworkPrinterListener
import java.net.BindException
import java.nio.charset.Charset

/** The back office's printers are chosen for bills and the kitchen, test-printed, edited and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PrinterSettingTest {
    /** The seed's network printers stand at pos.server.host on the printers' port. */
    private lateinit var printer: NetworkPrinterListener

    @Before
    fun setUp() {
        AppTestSupport.setUp()
    }

    /** Starts the printer stand-in; another test JVM on this machine may hold the printers' port for a while. */
    private fun startPrinter() {
        val end = System.nanoTime() + 120_000_000_000
        while (!::printer.isInitialized) {
            try {
                printer = NetworkPrinterListener(9100)
            } catch (busy: BindException) {
                if (System.nanoTime() > end) throw busy
                Thread.sleep(500)
            }
        }
    }

    @After
    fun tearDown() {
        if (::printer.isInitialized) printer.close()
        SettingsScreen.tearDown()
    }

    private fun addPrinter(button: View, title: String) {
        tap(button)
        lateinit var add: SettingAddPrinterDialog
        AppTestSupport.waitUntil(10_000, title) { (dialog() as? SettingAddPrinterDialog)?.also { add = it } != null }
        assertEquals(title, add.findViewById<TextView>(R.id.tv_print_title)!!.text.toString())
        tap(add.findViewById(R.id.tv_confirm))
    }

    /** How many times the printer was sent [text]. */
    private fun printed(text: String) = printer.receivedText(Charset.forName("GBK")).split(text).size - 1

    private fun rows(list: RecyclerView, count: Int): List<View> {
        AppTestSupport.waitUntil(5_000, "$count printers listed") { list.childCount == count }
        return (0 until count).map { list.getChildAt(it) }
    }

    @Test
    fun printersAreChosenTestPrintedEditedAndDeleted() {
        startPrinter()
        val main = SettingsScreen.loginToMain()
        val view = SettingsScreen.tab<PrinterSettingFragment>(SettingsScreen.open(main), R.id.rb_setting_print).requireView()
        val bills = view.findViewById<RecyclerView>(R.id.recycler_font_printer)!!

        // The back office has no cup-sticker printer to choose.
        tap(view.findViewById(R.id.tv_add_cup_printer))
        assertEquals("暂无可添加打印机", toast())

        addPrinter(view.findViewById(R.id.tv_add_font_printer)!!, "添加前台打印机")
        SettingsScreen.pause()                              // the dialog's confirm ignores taps within a second
        addPrinter(view.findViewById(R.id.tv_add_kitchen_printer)!!, "添加后厨打印机")
        assertEquals(listOf("PR1"), MMKVUtil.printSetting.billPrinters!!.map { it.printerId })
        assertEquals(listOf("PR2"), MMKVUtil.printSetting.kitchenPrinters!!.map { it.printerId })
        val bill = rows(bills, 1).single()
        assertEquals("前台小票机", bill.findViewById<TextView>(R.id.tv_print_name)!!.text.toString())

        // Test print: the sample bill reaches the network printer.
        tap(bill.findViewById(R.id.tv_test_print))
        AppTestSupport.waitUntil(20_000, "the test bill on the printer") {
            printer.receivedText(Charset.forName("GBK")).contains("这是测试商品测试商品1")
        }
        // The kitchen's test print: a ticket for each sample item, with that item only.
        SettingsScreen.pause()
        tap(rows(view.findViewById(R.id.recycler_kitchen)!!, 1).single().findViewById(R.id.tv_test_print))
        AppTestSupport.waitUntil(20_000, "the two kitchen tickets after the bill") { printed("打印时间：") == 3 }
        assertEquals(2, printed("这是测试商品测试商品1"))  // once on the bill, once in the kitchen

        // Edit keeps the printer chosen; delete takes it off the list.
        SettingsScreen.pause()                              // as do the row's buttons within 0.6 s of the last
        tap(bill.findViewById(R.id.tv_edit_print))
        val edit = dialog() as SettingAddPrinterDialog
        assertEquals("编辑前台打印机", edit.findViewById<TextView>(R.id.tv_print_title)!!.text.toString())
        tap(edit.findViewById(R.id.tv_confirm))
        assertEquals(listOf("PR1"), MMKVUtil.printSetting.billPrinters!!.map { it.printerId })
        SettingsScreen.pause(700)
        tap(rows(bills, 1).single().findViewById(R.id.tv_delete_print))
        rows(bills, 0)
        assertTrue(MMKVUtil.printSetting.billPrinters!!.isEmpty())
        assertEquals(listOf("PR2"), MMKVUtil.printSetting.kitchenPrinters!!.map { it.printerId })
    }

    /**
     * A Bluetooth printer can't be chosen until a device is paired for it; the scan lists the
     * devices found, and the chosen one is paired and kept as the printer's address.
     */
    @Test
    fun bluetoothPrinterIsChosenOnlyOncePaired() {
        SettingsScreen.serveFiles {
            it.replace("\"printerName\": \"前台小票机\",", "\"printerName\": \"前台小票机\", \"portType\": 6,")
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, BLUETOOTH_SCAN, BLUETOOTH_CONNECT)
        val bluetooth = BluetoothAdapter.getDefaultAdapter()
        shadowOf(bluetooth).setEnabled(true)
        val main = SettingsScreen.loginToMain()
        val view = SettingsScreen.tab<PrinterSettingFragment>(SettingsScreen.open(main), R.id.rb_setting_print).requireView()
        tap(view.findViewById(R.id.tv_add_font_printer))
        val add = dialog() as SettingAddPrinterDialog

        tap(add.findViewById(R.id.tv_confirm))
        assertEquals("请选择要连接的打印机", toast())
        assertTrue(add.isShowing)

        tap(add.findViewById(R.id.tv_print_port_type_blue_search))
        assertEquals("正在扫描", toast())
        val found = bluetooth.getRemoteDevice("00:11:22:33:44:55").also { shadowOf(it).setName("BT-58") }
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found))
        AppTestSupport.idle()
        SettingsScreen.pickIn(add.findViewById(R.id.recycler_blue_scan)!!, "BT-58")
        // The device asks to pair and the user accepts.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, found)
            .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED)
            .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING))
        AppTestSupport.idle()
        assertEquals("已连接打印机BT-58", toast())
        assertTrue(add.findViewById<TextView>(R.id.tv_print_port_type_printer)!!.text.startsWith("已连接打印机:"))

        SettingsScreen.pause()
        tap(add.findViewById(R.id.tv_confirm))
        assertEquals(listOf("00:11:22:33:44:55"), MMKVUtil.printSetting.billPrinters!!.map { it.mac })
    }
}
