/*
 * Runs the POS main screen: a header bar, a fragment container for native pages, a web view layer
 * (fragmentOrder) for the ORDER and BACKGROUND pages, and an optional customer display on a second
 * screen. Page changes arrive through normalMainViewModel.pageTypeLiveData. Web pages show
 * fragmentOrder and route it, while the other pages hide it and swap fragments through
 * navToFragment. Camera, NFC and hardware-scanner results all go to autoPay, which debounces them
 * and forwards each one to call-number handling, the web layer or the visible fragment. onStart
 * and onStop pair the customer display and the USB receiver, and onDestroy cancels the MQTT
 * polling job.
 */
package com.weltanix.pos.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.jzvd.Jzvd
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.invisible
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.pos.R
import com.weltanix.pos.base.BasePresentation
import com.weltanix.pos.databinding.ActivityNormalMainBinding
import com.weltanix.pos.debug.DebugEntryActivity
import com.weltanix.pos.enums.NormalPage
import com.weltanix.pos.nfc.NfcReader
import com.weltanix.pos.push.MqttServiceLifecycle
import com.weltanix.pos.ui.activity.ScanActivity
import com.weltanix.pos.ui.dialog.CallNumberDialog
import com.weltanix.pos.ui.dialog.OrderMiniPresentation
import com.weltanix.pos.ui.dialog.OrderPresentation
import com.weltanix.pos.ui.dialog.PersonalDialog
import com.weltanix.pos.ui.dialog.TipDialog
import com.weltanix.pos.ui.fragment.NormalPosFragment
import com.weltanix.pos.ui.fragment.QuickPaymentFragment
import com.weltanix.pos.ui.fragment.setting.DeviceSettingFragment
import com.weltanix.pos.ui.fragment.shift.ShiftHomeFragment
import com.weltanix.pos.util.AppUtil
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.PlayVoiceManager
import com.weltanix.pos.util.ScanUtil
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.PresentationViewModel
import com.weltanix.pos.viewmodel.PrinterViewModel
import com.weltanix.pos.viewmodel.WebViewModel
import com.weltanix.pos.webview.BridgeWebView
import com.weltanix.pos.webview.WebViewCachePool
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NormalMainActivity : Hilt_NormalMainActivity<ActivityNormalMainBinding>() {

    companion object {
        /**
         * Registered in onStart; a matching broadcast makes usbPermissionReceiver call
         * printerViewModel.initPrinters.
         */
        const val ACTION_USB_PERMISSION = "com.android.usb.USB_PERMISSION"
    }


    private val presentationViewModel: PresentationViewModel by viewModels()

    internal val normalMainViewModel: NormalMainViewModel by viewModels()
    private val printerViewModel: PrinterViewModel by viewModels()
    internal val webViewModel: WebViewModel by viewModels()

    /**
     * Added as a lifecycle observer in initView and removed again in onDestroy.
     */
    private val mqttServiceLifecycle: MqttServiceLifecycle =
        MqttServiceLifecycle(this)

    private val tipDialog by lazy { TipDialog(this) }
    private val personalDialog by lazy { PersonalDialog(this) }

    /**
     * Set only by navToFragment. Search and scan handlers read it to decide which native page
     * receives input; showing the web layer does not change it.
     */
    internal var currentFragment: Fragment? = null

    /**
     * Non-null from the moment openPresentation builds a dialog until closePresentation clears it.
     */
    private var presentation: BasePresentation? = null

    /**
     * Replaced on every navToFragment call, so it only ever holds the latest transaction.
     */
    private lateinit var transaction: FragmentTransaction

    /**
     * Holds the native side page last opened from DEVICE_SETTING, QUICK_PAY or SHIFT_CLASSES, and
     * is reset to null when the default POS page is shown.
     */
    internal var historyPage: NormalPage? = null

    /**
     * The last customer-display setting that openPresentation applied; it is compared against the
     * stored setting so that unchanged values are skipped.
     */
    private var isOpenPresentation = false

    private val callNumberDialog by lazy { CallNumberDialog(this) }

    override fun initView() {
        webViewModel.webRepository.initData()

        normalMainViewModel.observe(lifecycle)
        printerViewModel.observe(lifecycle)

        lifecycle.addObserver(mqttServiceLifecycle)
        binding.lifecycleOwner = this
        binding.viewModel = normalMainViewModel

        // Shows the first character of the user name, e.g. "abc" gives "a". For an empty name
        // first() throws, and runCatching turns that into an empty label.
        binding.layoutHeader.tvName.text =
            runCatching { normalMainViewModel.user.userName.first().toString() }
                .getOrDefault("")
        binding.layoutHeader.tvName.clicksFlow(lifecycleScope) { personalDialog.show() }
        // 根据系统是否为 24 小时制设置格式
        if (binding.layoutHeader.tcHomeDate.is24HourModeEnabled()) {
            binding.layoutHeader.tcHomeDate.setFormat24Hour("yyyy-MM-dd")
        } else {
            binding.layoutHeader.tcHomeDate.setFormat12Hour("yyyy-MM-dd")
        }

        if (binding.layoutHeader.tcHomeTime.is24HourModeEnabled()) {
            binding.layoutHeader.tcHomeTime.setFormat24Hour("HH:mm EEEE")
        } else {
            binding.layoutHeader.tcHomeTime.setFormat12Hour("HH:mm EEEE")
        }

        // Preselected because initView opens the NORMAL page below.
        binding.layoutHeader.btnNormal.isSelected = true

        binding.layoutHeader.btnNormal.clicksFlow(lifecycleScope) {
            // A new NormalPageClickListener is built on each click.
            NormalPageClickListener(binding, this@NormalMainActivity).invoke(binding.layoutHeader.btnNormal)
        }

        if (AppUtil.isDebug) {
            // Debug builds only: a long press opens the debug entry screen and consumes the press.
            binding.layoutHeader.btnNormal.setOnLongClickListener {
                //跳转相关页面
                startActivity(Intent(this, DebugEntryActivity::class.java))
                true
            }
        }


        binding.layoutHeader.etSearch.clearFocus()

        // Scanner input into the search box searches goods only while the web layer is hidden and
        // the POS page is current. The scanned code is the receiver; it never reaches the box's text.
        binding.layoutHeader.etSearch.setScanSuccessListener {
            val normalPosFragment = currentFragment
            // Unlike the IME path below, this does not check isVisible; it only requires the web
            // layer to be hidden.
            if (binding.fragmentOrder.visibility != View.VISIBLE && normalPosFragment is NormalPosFragment)
                normalPosFragment.searchGoods(true, this)
        }

        // 软键盘完成键时搜索商品
        binding.layoutHeader.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && binding.fragmentOrder.visibility != View.VISIBLE) {
                val normalPosFragment = currentFragment
                if (normalPosFragment is NormalPosFragment && normalPosFragment.isVisible) {
                    normalPosFragment.searchGoods(false, binding.layoutHeader.etSearch.value())
                }
            }
            false
        }

        binding.layoutHeader.ivSearchClear.clicksFlow(lifecycleScope) {
            // While the web layer is shown the native search box is invisible, so the clear
            // request goes to the web page's "searchClear" handler instead.
            if (binding.fragmentOrder.visibility == View.VISIBLE) {
                orderWeb.callHandler("searchClear", null, null)
            } else {
                binding.layoutHeader.etSearch.setText("")
            }
        }

        binding.layoutHeader.tvCallNumber.apply {
            // The button is shown only when checkBusinessParams confirms CALL_NUMBER_SWITCH
            // against "1"; otherwise it is removed from the layout.
            if (normalMainViewModel.coreServer.checkBusinessParams(
                    OrgBusinessParamsType.CALL_NUMBER_SWITCH,
                    "1"
                )
            ) visible() else gone()
            clicksFlow(lifecycleScope) { callNumberDialog.showDialog() }
        }

        // orderWeb is assigned inside initOrder's coroutine, so any code that uses it must run
        // after that coroutine has started.
        initOrder()
        navToFragment(NormalPage.NORMAL, NormalPosFragment::newInstance)

        ///设置称的param
        normalMainViewModel._scaleSetting.value = MMKVUtil.scaleSetting
        startPosScan()
        startMqttJob()
    }

    /**
     * Launches the camera scanner only when the device supports scanning and the
     * camera-for-scan-pay setting is on.
     */
    private fun startPosScan() {
        if (normalMainViewModel.coreServer.supportScan()
            && MMKVUtil.generalSetting.isOpenCameraFromScanPay
        ) {
            PosLogger.log("orderPay", "调用系统内摄像头")
            //启动系统pos扫码
            lifecycleScope.launch {
                // With CREATED, the block starts once the activity is created and is cancelled
                // only on destroy. ScanActivity is therefore launched once per activity instance.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    ScanActivity.start(scanLauncher, this@NormalMainActivity)
                }
            }
        }
    }

    private var mqttJob: Job? = null

    /**
     * Polls for MQTT business messages every 2000 ms on the IO dispatcher. runCatching keeps a
     * failed fetch or handler from ending the loop. The job runs in the view model's scope rather
     * than lifecycleScope, so onDestroy cancels it explicitly.
     */
    private fun startMqttJob() {
        mqttJob =
            normalMainViewModel.uniqueScope.launch(Dispatchers.IO) {
                while (isActive) {
                    runCatching {
                        normalMainViewModel.repository
                            .getMqttBusiness()?.let { normalMainViewModel.dealMqttMsg(it) }
                    }
                    delay(2000)
                }
            }
    }

    override fun initData() {
        // The NFC reader is set up only when system NFC is available. A null read becomes ""
        // before it reaches autoPay.
        if (nfcReader.invalidateSystemNfcAvailable(this))
            nfcReader.onCreate(this) {
                autoPay(it ?: "")
            }

        // Every page change first clears focus from the search box. Each branch then either routes
        // the web layer or swaps the native fragment.
        normalMainViewModel.pageTypeLiveData.observe(this) {
            binding.layoutHeader.etSearch.clearFocus()
            when (it) {
                NormalPage.ORDER -> {
                    binding.layoutHeader.btnOrder.isSelected = true
                    binding.layoutHeader.btnBackground.isSelected = false
                    binding.layoutHeader.btnNormal.isSelected = false
                    binding.layoutHeader.etSearch.invisible()
                    binding.fragmentOrder.visible()
                    // The native fragment is left as it is. autoPay checks fragmentOrder
                    // visibility first, so scans go to the web page while this layer is shown.
                    orderWeb.routeH5(NormalPage.ORDER)
                }
                NormalPage.BACKGROUND -> {
                    binding.layoutHeader.btnBackground.isSelected = true
                    binding.layoutHeader.btnNormal.isSelected = false
                    binding.layoutHeader.btnOrder.isSelected = false
                    binding.layoutHeader.etSearch.invisible()
                    binding.fragmentOrder.visible()
                    orderWeb.routeH5(NormalPage.BACKGROUND)
                }
                NormalPage.DEVICE_SETTING -> {
                    binding.layoutHeader.etSearch.invisible()
                    binding.fragmentOrder.gone()
                    // These side-page branches do not change the header button selection.
                    historyPage = NormalPage.DEVICE_SETTING
                    navToFragment(NormalPage.DEVICE_SETTING, DeviceSettingFragment::newInstance)
                }

                NormalPage.QUICK_PAY -> {
                    binding.layoutHeader.etSearch.invisible()
                    binding.fragmentOrder.gone()
                    historyPage = NormalPage.QUICK_PAY
                    navToFragment(NormalPage.QUICK_PAY, QuickPaymentFragment::newInstance)
                }

                NormalPage.SHIFT_CLASSES -> {
                    binding.layoutHeader.etSearch.invisible()
                    binding.fragmentOrder.gone()
                    historyPage = NormalPage.SHIFT_CLASSES
                    navToFragment(NormalPage.SHIFT_CLASSES, ShiftHomeFragment::newInstance)
                }

                else -> {
                    binding.layoutHeader.etSearch.visible()
                    binding.fragmentOrder.gone()
                    openPresentation()
                    historyPage = null
                    navToFragment(NormalPage.NORMAL, NormalPosFragment::newInstance)
                }
            }
        }

    }


    override fun initListener() {
        // A token-expiry event shows a dialog whose confirm action logs the user out.
        LiveEventBus.get<Any>("key_token_expire").observe(this) {
            tipDialog.showDialog("登录已过期,请重新登录") { normalMainViewModel.logout() }
        }
        // Hardware scanner results go to autoPay; dispatchKeyEvent supplies the key events that
        // ScanUtil reads.
        scanUtil.setOnScanSuccessListener(object : ScanUtil.OnScanSuccessListener {
            override fun onSuccess(result: String) {
                autoPay(result)
            }
        })
    }

    /**
     * Fragments are tagged with the page name and reused. For example, NORMAL → QUICK_PAY → NORMAL
     * finds the "NORMAL" tag again and just shows it, keeping its state. SHIFT_CLASSES is the
     * exception: its old instance is removed and a new one added each time.
     */
    private fun navToFragment(normalPage: NormalPage, factory: () -> Fragment) {
        transaction = supportFragmentManager.beginTransaction()
        currentFragment?.let {
            transaction.hide(it)
        }
        var targetFragment = supportFragmentManager.findFragmentByTag(normalPage.name)
        if (targetFragment != null) {
            if (normalPage.name == NormalPage.SHIFT_CLASSES.name) {
                transaction.remove(targetFragment)
                targetFragment = factory()
                transaction.add(
                    binding.fragmentHomeContainer.id, targetFragment, normalPage.name
                )
            } else {
                transaction.show(targetFragment)
            }
        } else {
            targetFragment = factory()
            transaction.add(
                binding.fragmentHomeContainer.id, targetFragment, normalPage.name
            )
        }
        currentFragment = targetFragment
        // commitAllowingStateLoss does not throw when the transaction is committed after the
        // activity's state has been saved.
        transaction.commitAllowingStateLoss()
    }

    private fun openPresentation() {
        // Runs only when the stored setting differs from the last applied one. For example, flag
        // false and setting true builds the display, while flag true and setting false closes it.
        if (isOpenPresentation == MMKVUtil.generalSetting.isOpenPresentation) return
        isOpenPresentation = MMKVUtil.generalSetting.isOpenPresentation
        if (!isOpenPresentation) {
            closePresentation()
            return
        }
        //双屏功能开启
        val displayManager = getSystemService(DISPLAY_SERVICE) as DisplayManager
        val displays = displayManager.displays
        // Needs a second display and always uses displays[1]. With a single display the flag is
        // still updated, but no dialog is created.
        if (displays != null && displays.size > 1) {
            presentation = if (presentationViewModel.isMini()) OrderMiniPresentation(
                this, displays[1]
            ) else OrderPresentation(
                this, displays[1]
            )

            // 需要用SYSTEM_ALERT_WINDOW权限：即 android.permission.SYSTEM_ALERT_WINDOW
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From API 30 a presentation keeps TYPE_PRESENTATION, the type its window context is made for.
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // API 26 to 29 uses TYPE_APPLICATION_OVERLAY; older versions fall back to
                // TYPE_SYSTEM_ALERT.
                presentation?.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            } else {
                presentation?.window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
            }
            // A failure to show is logged instead of thrown, so the page change continues.
            // presentation keeps the dialog that was built.
            try {
                presentation?.showDialog()
            } catch (e: Exception) {
                PosLogger.log(
                    "devices",
                    "presentation error ${e.localizedMessage}",
                    PosLogger.LogLevel.ERROR
                )
            }
        }
    }

    /**
     * Dismisses the dialog if it is showing and releases the Jzvd video players. presentation is
     * set to null in every case.
     */
    private fun closePresentation() {
        if (presentation != null) {
            if (presentation!!.isShowing) presentation!!.dismiss()
            Jzvd.releaseAllVideos()
        }
        presentation = null
    }

    override fun onStart() {
        super.onStart()
        // Reopens the customer display that onStop closed.
        if (isOpenPresentation) {
            // Resetting the flag makes openPresentation's equality check fail, so the dialog is
            // rebuilt from the current setting.
            isOpenPresentation = false
            openPresentation()
        }
        val filter: IntentFilter = IntentFilter()
        filter.addAction(ACTION_USB_PERMISSION)
        // Registered here and unregistered in onStop, so there is exactly one registration per
        // started period.
        registerReceiver(usbPermissionReceiver, filter)
    }

    override fun onStop() {
        super.onStop()
        closePresentation()
        unregisterReceiver(usbPermissionReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Paired with nfcReader.onResume below.
        nfcReader.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        nfcReader.onResume(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // New intents are passed to the NFC reader, which reads tags from them.
        nfcReader.onNewIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        mqttJob?.cancel()
        mqttJob = null
        PlayVoiceManager.stop()
        lifecycle.removeObserver(mqttServiceLifecycle)
        // Restores the default LCD text; onCreate sends the same message.
        normalMainViewModel.coreServer.sendMessage(getString(R.string.lcd_default))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val themeIndex = MMKVUtil.homeBackgroundStyle // 用户选择的主题索引

        // Theme indexes 0 to 2 map to dark, gray and light, and any other value falls back to
        // dark. setTheme must run before super.onCreate so that inflated views pick up the theme.
        val theme = when (themeIndex) {
            0 -> R.style.ThemeDarkness
            1 -> R.style.ThemeGray
            2 -> R.style.ThemeLightness
            else -> R.style.ThemeDarkness
        }

        setTheme(theme)
        super.onCreate(savedInstanceState)
        normalMainViewModel.coreServer.sendMessage(getString(R.string.lcd_default))
    }

    internal lateinit var orderWeb: BridgeWebView
    private fun initOrder() {
        lifecycleScope.launch {
            // Takes a web view from the pool and attaches it to fragmentOrder. The handlers are
            // registered before loadLocal, so they exist when the page loads.
            orderWeb = WebViewCachePool.acquireWebViewInternal(this@NormalMainActivity)
            binding.fragmentOrder.addView(orderWeb)
            webViewModel.addHandlerLocal(orderWeb, normalMainViewModel)
            orderWeb.loadLocal()

            normalMainViewModel.updateTakeOutSetting.observe(this@NormalMainActivity) {
                // Take-out settings are serialized with Gson and sent to the web page.
                orderWeb.callHandler(
                    "updateTakeOutSetting", Gson().toJson(it), null
                )
            }

            normalMainViewModel.refreshToH5.observe(this@NormalMainActivity) {
                orderWeb.callHandler(
                    "refreshToH5", null, null
                )
            }
        }

    }


    /**
     * Time of the last accepted scan, in ServerTimeUtil milliseconds. It starts at 0, so the first
     * scan passes the debounce.
     */
    private var scanLastTime = 0L

    /**
     * Debounce window in milliseconds used by autoPay.
     */
    private var SCANTIME_INTERVAL = 3000

    private val nfcReader: NfcReader by lazy { NfcReader() }

    // 启动扫描器回调
    val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only results that carry a "qrCode" extra are forwarded to autoPay.
        it.data?.getStringExtra("qrCode")?.let { result ->
            PosLogger.log("orderPay", "调用摄像头获取到结果：${result}} ")
            autoPay(result)
        }
    }

    private val usbPermissionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (ACTION_USB_PERMISSION == action) {
                printerViewModel.initPrinters()
            }
        }
    }

    internal fun autoPay(result: String) {

        // Drops any scan that arrives within 3000 ms of the last accepted one. For example, last =
        // 10000 and now = 12500 gives 2500, so the scan is dropped; a dropped scan does not move
        // scanLastTime, so 13001 gives 3001 and is accepted.
        val duration = ServerTimeUtil.currentTimeMillis - scanLastTime
        if (duration <= SCANTIME_INTERVAL) {
            PosLogger.log("orderPay", "扫描时间间隔小于$duration")
            return
        }
        PosLogger.log("orderPay", "activity autoPay ，$result")
        scanLastTime = ServerTimeUtil.currentTimeMillis

        // Codes that start with "#" and end with "@" go to call-number handling instead of
        // payment.
        if (result.startsWith("#", true) && result.endsWith("@", true)) {
            normalMainViewModel.onGlobalCallNumber(result)
            return
        }

        // Routing order: the web layer if it is shown, then a visible POS fragment, then a visible
        // quick-payment fragment. If none applies the result is dropped, but scanLastTime has
        // already been updated.
        if (binding.fragmentOrder.visibility == View.VISIBLE) {
            orderWeb.callHandler("scanResult", result, null)
        } else if (currentFragment is NormalPosFragment && currentFragment!!.isVisible) {
            (currentFragment as NormalPosFragment).autoPay(result)
        } else if (currentFragment is QuickPaymentFragment && currentFragment!!.isVisible) {
            (currentFragment as QuickPaymentFragment).autoPay(result)
        }
    }

    //region 扫描枪
    private val scanUtil = ScanUtil()

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // ScanUtil sees every key event. The event is not consumed here, and super still
        // dispatches it to the focused view.
        scanUtil.dispatchKeyEvent(event)
        return super.dispatchKeyEvent(event)
    }
    //endregion

}
