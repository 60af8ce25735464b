/*
 * A dialog for adding or editing a printer of one of three kinds. The user picks a printer row,
 * then either chooses a USB serial for USB ports or scans for and pairs a Bluetooth device for
 * Bluetooth ports. showDialog opens it: it marks the first given row selected, fills the views and
 * registers two broadcast receivers, one for bond-state changes and one for discovery results, and
 * dismissDialog unregisters both. currentSelectPrinter holds the row being edited, and the list
 * clicks, USB popup and pairing callbacks all write into that object before refreshing the labels.
 * Confirm checks that a port or MAC is set, then passes the row to the caller's block.
 */
package com.weltanix.pos.ui.dialog

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.permission
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.model.BluetoothDeviceModel
import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.lib_printer.printer.enums.PrinterBrand
import com.weltanix.lib_printer.printer.enums.PrinterPortType
import com.weltanix.pos.adapter.BluetoothBindAdapter
import com.weltanix.pos.adapter.DialogSettingPrinterAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogSettingPrintEditBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.PrinterViewModel
import kotlinx.coroutines.launch

class SettingAddPrinterDialog(val activity: FragmentActivity) : BaseDialog(activity) {

    private lateinit var binding: DialogSettingPrintEditBinding

    private var bluetoothBindAdapter: BluetoothBindAdapter? = null

    /**
     * Printer kind given to showDialog; getDialogTitle maps 0, 1 and 2 to title words and any
     * other value to an empty string.
     */
    private var currentPrintType = 0

    private var isAddPrinterType = false

    /**
     * Obtained through ViewModelProvider on the host activity, so the activity's PrinterViewModel
     * instance is reused; here it only supplies the USB serial list.
     */
    private val printerViewModel =
        ViewModelProvider(activity.asActivity(), ViewModelProvider.NewInstanceFactory()).get(
            PrinterViewModel::class.java
        )

    /**
     * Rows shown in the printer list; showDialog replaces the value and the observer in onCreate
     * pushes each new list into the adapter.
     */
    private val printers = MutableLiveData<List<RowPrinter>>(emptyList())
    /**
     * After showDialog this holds the same object as the first entry of the list passed in, so
     * setting mac or port changes that row in place.
     */
    var currentSelectPrinter = MutableLiveData<RowPrinter>()

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            // The loading dialog is closed on every broadcast received here, before the action is
            // checked, so a failed pairing also clears it.
            loadingDialog.dismiss()
            //绑定状态变成时执行的方法，配对或取消配对
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED == action) {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                val state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1)
                val previousState =
                    intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1)

                //状态为配对成功后才开始run
                if (state == BluetoothDevice.BOND_BONDED && previousState == BluetoothDevice.BOND_BONDING) {
                    PosLogger.log("devices", "设备成功配对 ${device?.address}")
                    ToastUtil.successToast("已连接打印机${device?.name ?: ""}")
                    // Only a BONDING to BONDED transition counts as success: the device address
                    // becomes the row's mac, and setBluetoothPrinter then reads it back to show
                    // the device name.
                    currentSelectPrinter.value?.apply {
                        mac = device?.address ?: ""
                    }
                    setBluetoothPrinter()
                } else if (state == BluetoothDevice.BOND_NONE) {
                    // BOND_NONE is reported both for a failed pairing and for a removed bond, and
                    // either shows the failure toast.
                    ToastUtil.errorToast("蓝牙配对失败")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSettingPrintEditBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // The lifecycle owner lets LiveData used in the layout's binding expressions update the
        // views, and the dialog variable gives the layout access to this instance.
        binding.lifecycleOwner = this
        binding.dialog = this
        //打印机搜索结果
        bluetoothBindAdapter = BluetoothBindAdapter {
            // A tapped scan result that is already bonded is taken at once; otherwise createBond
            // starts pairing, and the outcome arrives later through mReceiver, which also closes
            // this loading dialog.
            loadingDialog.showDialog("正在连接")
            val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

            val device = mBluetoothAdapter.getRemoteDevice(it.macAddress)

            if (device.bondState == BluetoothDevice.BOND_BONDED) {
                loadingDialog.dismiss()
                ToastUtil.successToast("已连接打印机${device?.name ?: ""}")
                currentSelectPrinter.value?.apply {
                    mac = device.address
                }
                setBluetoothPrinter()
            } else {
                device.createBond()
            }
        }
        binding.recyclerBlueScan.adapter = bluetoothBindAdapter
        binding.recyclerBlueScan.itemAnimator = null

        // Choosing a row makes it the current printer and refreshes the Bluetooth label for it.
        val settingPrinterAdapter = DialogSettingPrinterAdapter{
            currentSelectPrinter.value = it
            setBluetoothPrinter()
        }

        printers.observe(this) {
            settingPrinterAdapter.list = it
        }

        binding.recyclerList.adapter = settingPrinterAdapter

        // Shows serialNumber on each change; for USB rows showDialog calls setPrinterData
        // afterwards, which overwrites the same view with the port or the prompt text.
        currentSelectPrinter.observe(this) {
            binding.tvUsbSerial.text = it.serialNumber

        }

        // The popup gets a freshly read USB serial list each time it opens, and picking an entry
        // stores it as the row's port.
        binding.tvUsbSerial.clicksFlow(lifecycleScope) {
            selectPopuWindow.showAsDropDown(binding.tvUsbSerial)
            selectPopuWindow.setData(getUsbList())
        }

        binding.tvCancel.clicksFlow(lifecycleScope) {
            dismissDialog()
        }
        binding.ivScanClose.clicksFlow(lifecycleScope) {
            dismissDialog()

        }
        binding.tvConfirm.clicksFlow(lifecycleScope) {
            confirmPrinter()
        }

        binding.tvPrintPortTypeBlueSearch.clicksFlow(lifecycleScope) {


            // Fine location is always requested; from API 31 (S) onward the scan and connect
            // permissions are added, since discovery and device access need them there.
            val permissionList = mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionList.add(Manifest.permission.BLUETOOTH_SCAN)
                permissionList.add(Manifest.permission.BLUETOOTH_CONNECT)
            }

            // permission suspends until the user answers, so it runs in a coroutine; if the
            // request is denied, nothing happens.
            lifecycleScope.launch {
                val grant = permission(
                    activity, "", *(permissionList.toTypedArray())
                )
                if (grant) {
                    //开启搜索权限成功
                    onBluetoothSearch()
                }
            }
        }

        // When show triggers the first onCreate, currentSelectPrinter has no value yet, so this
        // call changes nothing until a row is set.
        setBluetoothPrinter()

    }

    /**
     * A USB row needs a non-empty port and a Bluetooth row a non-empty mac, unless its brand is
     * the inner printer. A failed check shows a warning and keeps the dialog open. With no current
     * row, the dialog closes without calling the block.
     */
    private fun confirmPrinter() {
        currentSelectPrinter.value?.apply {
            if (portType == PrinterPortType.USB.value) {
                if (port.isEmpty()) {
                    if (PrinterBrand.INNER_PRINTER.value != printerBrand) {
                        ToastUtil.warningToast("请选择序列号")
                        return
                    }
                }
            } else if (portType == PrinterPortType.BLUETOOTH.value) {
                if (this.mac.isNullOrEmpty()) {
                    if (PrinterBrand.INNER_PRINTER.value != printerBrand) {
                        ToastUtil.warningToast("请选择要连接的打印机")
                        return
                    }
                }
            }
            onConfirmBlock?.invoke(this)
        }
        dismissDialog()

    }

    /**
     * 开启蓝牙扫描
     */
     fun onBluetoothSearch() {

        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // getDefaultAdapter returns null on hardware without Bluetooth.
        if (mBluetoothAdapter == null) {
            ToastUtil.errorToast("该设备不支持蓝牙")
            return
        } else if (!mBluetoothAdapter.isEnabled) {
            ToastUtil.errorToast("蓝牙未开启")
            return
        }
        // A running discovery is cancelled before restarting, and the list is cleared so devices
        // from an earlier scan do not remain; new results arrive through mScanReceiver.
        if (mBluetoothAdapter.isDiscovering) {
            mBluetoothAdapter.cancelDiscovery()
        }
        bluetoothBindAdapter?.list = arrayListOf()
        mBluetoothAdapter.startDiscovery()
        ToastUtil.successToast("正在扫描")
    }

    /**
     * type 0 前台 ,1 厨打,2标签打印机
     */
    fun showDialog(
        type: Int,
        listPrinter: List<RowPrinter>,
        isAddPrinter: Boolean = false,
        block: ((RowPrinter) -> Unit)? = null
    ) {
        // show runs first so that onCreate has created binding before the code below uses it.
        super.show()
        currentPrintType = type
        onConfirmBlock = block
        this.isAddPrinterType =isAddPrinter
        // Every row is deselected and then the first is marked; first throws
        // NoSuchElementException on an empty list, so callers must pass at least one row.
        listPrinter.map {
            it.select = false
        }
        val printer = listPrinter.first()
        printer.select = true
        currentSelectPrinter.value = printer
        printers.value = listPrinter
        val title = if (isAddPrinter) "添加" else "编辑"
        // For example, type 1 in add mode joins 添加, 后厨 and 打印机.
        binding.tvPrintTitle.text = "$title${getDialogTitle()}打印机"
        setPrinterData()
        setBluetoothPrinter()

        // Receivers are registered on the activity on every showDialog call and removed only in
        // dismissDialog, so each show must be paired with one dismissDialog.
        activity.registerReceiver(mReceiver, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED))
        val filter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        }
        activity.registerReceiver(mScanReceiver, filter)
    }

    /**
     * Callback given to showDialog; confirmPrinter invokes it with the edited row.
     */
    private var onConfirmBlock: ((RowPrinter) -> Unit)? = null


    /**
     * Only USB rows touch the serial view: an empty port shows the prompt, otherwise the chosen
     * port is shown.
     */
    fun setPrinterData() {
        currentSelectPrinter.value?.apply {
            if (this.portType == PrinterPortType.USB.value) {
                //USB
                if (port.isEmpty()) {
                    binding.tvUsbSerial.text = "请选择"
                } else {
                    binding.tvUsbSerial.text = port
                }
            }
        }
    }

    /**
     * For Bluetooth rows, this shows the name of the device stored in mac. A missing adapter,
     * disabled Bluetooth or empty mac clears the label, and rows of other port types leave it
     * unchanged.
     */
    private fun setBluetoothPrinter() {
        currentSelectPrinter.value?.apply {
            if (portType == PrinterPortType.BLUETOOTH.value) {

                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                if (bluetoothAdapter == null) {
                    binding.tvPrintPortTypePrinter.text = ""
                    return
                } else if (!bluetoothAdapter.isEnabled) {
                    binding.tvPrintPortTypePrinter.text = ""
                    return
                }

                //是否有连接的打印机
                if (!mac.isNullOrEmpty()) {
                    val device = bluetoothAdapter.getRemoteDevice(mac)
                    // A device whose name is unavailable is shown with an empty name after the
                    // prefix.
                    binding.tvPrintPortTypePrinter.text = "已连接打印机:${device.name ?: ""}"
                } else {
                    binding.tvPrintPortTypePrinter.text = ""
                }


            }
        }
    }

    /**
     * Built on first use; its callback stores the chosen serial as the row's port and refreshes
     * the USB label.
     */
    private val selectPopuWindow: PrinterMultiSelectPopupWindow by lazy {
        PrinterMultiSelectPopupWindow(activity) {
            currentSelectPrinter.value?.apply {
                port = it
            }
            setPrinterData()
        }
    }

    private val mScanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    val device =
                        intent?.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    device?.run {
                        // Found devices without a name are skipped, so they never appear in the
                        // scan list.
                        if (device.name != null) {
                            bluetoothBindAdapter?.addItem(
                                BluetoothDeviceModel(
                                    device.name,
                                    device.address
                                )
                            )
                        }
                    }

                }
            }
        }
    }

    /**
     * 获取USB列表
     */
    private fun getUsbList(): List<String> {
        // The serial list comes back as JSON and is parsed with a TypeToken so that Gson produces
        // a List of String.
        val list = printerViewModel.getUsbSerialList()
        val type = object : TypeToken<List<String>>() {}.type
        return JsonUtil.gson.fromJson(list, type)
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * closing through here relies on showDialog having registered both.
     */
    private fun dismissDialog() {
        activity.unregisterReceiver(mReceiver)
        activity.unregisterReceiver(mScanReceiver)
        this.dismiss()
    }

    private fun getDialogTitle(): String {
        return when (currentPrintType) {
            0 -> "前台"
            1 -> "后厨"
            2 -> "标签"
            else -> ""

        }
    }


}
