/*
 * Runs a self-service group-meal checkout screen. Tapping a good adds it to the view model's cart,
 * and a second list shows the cart. The order is paid either by choosing a payment subject or by
 * presenting a code through the key-event scanner or NFC. Both paths go through saveOrder, which
 * locks the current order, saves it, may run promotions and then opens the scan-pay or member-pay
 * dialog. A device-settings page, reached through a permission dialog, is shown in a fragment
 * container that navToFragment and hideFragment switch using the shared transaction and
 * currentFragment fields.
 */
package com.weltanix.pos.ui

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.dip2px
import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.enums.AllFunction
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.util.PaymentUtil
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.pos.R
import com.weltanix.pos.adapter.GroupMealFixWeightOrderGoodsAdapter
import com.weltanix.pos.adapter.GroupMealGoodAdapter
import com.weltanix.pos.adapter.SubjectListAdapter
import com.weltanix.pos.databinding.ActivitySelfConsumeBinding
import com.weltanix.pos.databinding.LayoutSelfConsumeHeaderBinding
import com.weltanix.pos.enums.NormalPage
import com.weltanix.pos.nfc.NfcReader
import com.weltanix.pos.push.MqttServiceLifecycle
import com.weltanix.pos.ui.dialog.MemberQuickPayDialogNew
import com.weltanix.pos.ui.dialog.ScanQuickPayDialog
import com.weltanix.pos.ui.dialog.TempAuthAccountDialog
import com.weltanix.pos.ui.fragment.setting.DeviceSettingFragment
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ScanUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.GapNoSpanItemDecoration
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.PrinterViewModel
import com.weltanix.pos.viewmodel.QuickPayViewModel
import com.weltanix.pos.viewmodel.ScaleViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GroupMealConsumeActivity : Hilt_GroupMealConsumeActivity<ActivitySelfConsumeBinding>() {
    /**
     * Added as a lifecycle observer in initData and removed again in onDestroy.
     */
    private val mqttServiceLifecycle = MqttServiceLifecycle(this)

    private val normalMainViewModel: NormalMainViewModel by viewModels()
    private val quickPayViewModel: QuickPayViewModel by viewModels()
    private val scaleViewModel: ScaleViewModel by viewModels()
    private val printerViewModel: PrinterViewModel by viewModels()
    /**
     * Lazy, so the dialog is built on first use; the isShowing checks in autoPay also create it.
     */
    private val scanQuickPayDialog by lazy { ScanQuickPayDialog(this@GroupMealConsumeActivity) }
    private val memberQuickPayDialogNew by lazy{ MemberQuickPayDialogNew(this@GroupMealConsumeActivity)}
    private val scanUtil = ScanUtil()
    private val nfcReader by lazy { NfcReader() }


    /**
     * Each of navToFragment and hideFragment assigns a fresh transaction before using it, so this
     * lateinit field is never read before it is set.
     */
    private lateinit var transaction: FragmentTransaction
    /**
     * The fragment currently visible in the container, or null when none is shown.
     */
    private var currentFragment: Fragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that inflated views pick it up. A stored
        // style of 1 gives the gray theme, and any value other than 0, 1 or 2 falls back to the
        // dark theme.
        setTheme(
            when (MMKVUtil.homeBackgroundStyle) {
                0 -> {
                    R.style.ThemeDarkness
                }
                1 -> {
                    R.style.ThemeGray
                }
                2 -> {
                    R.style.ThemeLightness
                }
                else -> R.style.ThemeDarkness
            }
        )
        super.onCreate(savedInstanceState)
    }
    private lateinit var groupMealGoodAdapter: GroupMealGoodAdapter
    override fun initView() {
        binding.lifecycleOwner = this
        binding.viewModel = quickPayViewModel
        initHeader(binding.layoutHeader)
        initPay(binding.layoutContent.recyclerSubject)
        initGood(binding.layoutContent.recyclerGood)
        initShop(binding.layoutContent.recyclerShop)
    }

    private fun initHeader(layoutHeader: LayoutSelfConsumeHeaderBinding) {
        layoutHeader.apply {
            ivLogo.setOnClickListener {
                verifyPermission()
            }

        }
    }

    private fun initGood(recyclerGood: RecyclerView) {
        // After the view model adds the good with its count, the whole goods list is redrawn so
        // that it can reflect the new cart state.
        groupMealGoodAdapter = GroupMealGoodAdapter { goodModel, count ->
            quickPayViewModel.addGoodModelToShop(goodModel, count) {
                groupMealGoodAdapter.notifyDataSetChanged()
            }
        }
        recyclerGood.apply {
            this.adapter = groupMealGoodAdapter
            this.addItemDecoration(GapNoSpanItemDecoration(20F.dip2px().toInt()))
        }
        quickPayViewModel.goodListLiveData.observe(this) { goodList ->
            groupMealGoodAdapter.submitGroupMealGoodList(goodList)
        }
    }

    private fun initShop(recyclerShop: RecyclerView) {
        val groupMealFixWeightOrderGoodsAdapter = GroupMealFixWeightOrderGoodsAdapter()
        recyclerShop.apply {
            this.adapter = groupMealFixWeightOrderGoodsAdapter
        }
        // The emitted value is ignored; the LiveData only signals a change, and the list is always
        // re-read from currentOrder.goodsList.
        quickPayViewModel.shopGoodsListData.observe(this) {
            groupMealFixWeightOrderGoodsAdapter.submitOrderGoodsList(quickPayViewModel.currentOrder.goodsList)
        }
    }

    private fun initPay(recyclerSubject: RecyclerView) {
        // An empty cart only shows a warning. The scan-card group saves the order with promotions
        // and then opens the scan dialog. The membership group saves without promotions and then
        // opens the member dialog. Other subject groups do nothing.
        val subjectListAdapter = SubjectListAdapter(1) {
            if (quickPayViewModel.currentOrder.goodsList.isEmpty()) {
                ToastUtil.warningToast("购物车不能为空")
                return@SubjectListAdapter
            } else if (it.paySubjectGroupCode == SubjectGroupType.scanCardPay.groupCode) {
                saveOrder {
                    scanQuickPayDialog.showDialog()
                }
            } else if (it.paySubjectGroupCode == SubjectGroupType.membershipCard.groupCode) {
                saveOrder(false) {
                    memberQuickPayDialogNew.showDialog()
                }
            }
        }
        recyclerSubject.apply {
            this.adapter = subjectListAdapter
            this.addItemDecoration(GapNoSpanItemDecoration(10F.dip2px().toInt()))
        }
        quickPayViewModel.subjectListData.observe(this) {
            subjectListAdapter.submitList(it)
        }
    }

    private val tempAuthAccountDialog by lazy {
        TempAuthAccountDialog(this)
    }

    /**
     * Settings can only be opened while the cart has no goods. The permission for the
     * device-setting function is passed to the dialog, and the page is opened only through the
     * dialog's success callback.
     */
    private fun verifyPermission() {
        /**
         * 校验密码
         */
        if (quickPayViewModel.hasGoods()) {
            ToastUtil.warningToast("购物车中有商品")
            return
        }
        tempAuthAccountDialog.showDialog(
            quickPayViewModel.coreServer.getBtnPermission(AllFunction.FUNCTION_DEVICE_SETTING.value),
            "本机设置",
        ) {
            navToFragment(NormalPage.DEVICE_SETTING) { DeviceSettingFragment.newInstance() }
        }
    }

    override fun initData() {
        // The NFC reader is set up only when the system reports NFC as available. A null card
        // value is passed to autoPay as an empty string.
        if (nfcReader.invalidateSystemNfcAvailable(this)) {
            // 手机支持NFC
            nfcReader.onCreate(this) {
                autoPay(it ?: "")
            }
        }
        // The view models start observing the lifecycle before quickPayViewModel.initData loads
        // the screen data.
        lifecycle.addObserver(mqttServiceLifecycle)
        quickPayViewModel.observe(lifecycle)
        normalMainViewModel.observe(lifecycle)
        printerViewModel.observe(lifecycle)
        quickPayViewModel.initData()
        setDate()
    }

    override fun initListener() {
        // The scale is started here unconditionally. The scaleSetting observer below starts it
        // again when the setting is enabled and disconnects it when disabled.
        scaleViewModel.initScale()
        scanUtil.setOnScanSuccessListener(object : ScanUtil.OnScanSuccessListener {
            override fun onSuccess(result: String) {
                autoPay(result)
            }
        })
        normalMainViewModel.scaleSetting.observe(this) {
            if (it.isEnable) {
                scaleViewModel.initScale()
            } else {
                scaleViewModel.disconnect()
            }
        }
        scaleViewModel.scaleSnapShot.observe(this) {
            // Each scale snapshot's real value is formatted with format(3) and pushed into the
            // view model as the current weight.
            quickPayViewModel.updateWeightScale(it.realValue.format(3))
        }
    }

    /**
     * The same pattern is set for both the 12-hour and 24-hour modes, so the header looks the same
     * whatever the system clock setting is.
     */
    private fun setDate() {
        binding.layoutHeader.run {
            if (tcHomeDate.is24HourModeEnabled()) {
                tcHomeDate.setFormat24Hour("yyyy-MM-dd")
            } else {
                tcHomeDate.setFormat12Hour("yyyy-MM-dd")
            }
            if (tcHomeTime.is24HourModeEnabled()) {
                tcHomeTime.setFormat24Hour("  HH:mm  EEEE ")
            } else {
                tcHomeTime.setFormat12Hour("  HH:mm  EEEE ")
            }
        }
    }

    /**
     * Hides the current fragment, then reuses the page's fragment when one is already tagged with
     * page.name, or creates it with the factory and adds it under that tag. Because
     * commitAllowingStateLoss is used, committing after the state has been saved does not throw,
     * but the change may be lost.
     */
    private fun navToFragment(page: NormalPage, fragment: () -> Fragment) {
        transaction = supportFragmentManager.beginTransaction()
        currentFragment?.let {
            transaction.hide(it)
        }
        var targetFragment = supportFragmentManager.findFragmentByTag(page.name)
        if (targetFragment != null) {
            transaction.show(targetFragment)
        } else {
            targetFragment = fragment()
            transaction.add(binding.flContainer.id, targetFragment, page.name)
        }
        currentFragment = targetFragment
        transaction.commitAllowingStateLoss()
    }

    /**
     * Hides whatever fragment is visible and clears currentFragment, so the next navToFragment has
     * nothing to hide.
     */
    fun hideFragment() {
        transaction = supportFragmentManager.beginTransaction()
        currentFragment?.let {
            transaction.hide(it)
        }
        currentFragment = null
        transaction.commitAllowingStateLoss()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Every key event goes to the scanner helper first and is then dispatched normally, so
        // scanner keystrokes also reach the focused views.
        scanUtil.dispatchKeyEvent(event)
        return super.dispatchKeyEvent(event)
    }

    /**
     * Starts at 0, so the first accepted scan always passes the interval check.
     */
    private var scanLastTime = 0L
    private var SCANTIME_INTERVAL = 3000
    private fun autoPay(scanCode: String) {
        if (quickPayViewModel.currentOrder.goodsList.isEmpty()) {
            ToastUtil.warningToast("购物车不能为空")
            return
        }
        // Example: with the last accepted scan at 10000 ms, a scan at 12500 gives an interval of
        // 2500, which is ≤ 3000 and is ignored, while one at 13001 passes. Only accepted scans
        // update scanLastTime, and empty-cart rejections happen before this check.
        val interval = ServerTimeUtil.getCurrentTimeMillis() - scanLastTime
        if (interval <= SCANTIME_INTERVAL) {
            PosLogger.log("orderPay", "扫描时间间隔小于$interval")
            return
        }

        PosLogger.log("orderPay", "activity autoPay ，$scanCode")

        scanLastTime = ServerTimeUtil.getCurrentTimeMillis()
        PosLogger.log("store", "团餐识别扫码事件$scanCode")

        // an already open dialog re-queries with the new code
        if (scanQuickPayDialog.isShowing) {
            PosLogger.log("order", "团餐，扫码弹框已弹出 重新查询：$scanCode")
            scanQuickPayDialog.checkInputScanCode(scanCode, true)
            return
        }

        if (memberQuickPayDialogNew.isShowing) {
            PosLogger.log("order", "团餐，会员弹框已弹出 重新查询：$scanCode")
            memberQuickPayDialogNew.queryMemberCard(scanCode)
            return
        }
        // Any code whose scan type is not ERROR is treated as a payment code; all other codes are
        // looked up as member cards.
        if (PaymentUtil.getScanManualType(scanCode) != SubjectType.ERROR) {
            PosLogger.log("order", "团餐，识别付款码：$scanCode")
            saveOrder {
                scanQuickPayDialog.showDialog(scanCode)
            }
        } else {
            PosLogger.log("order", "团餐，识别会员码：$scanCode")

            // The order is locked and the query flag set while the lookup runs. Every exit below
            // that does not reach saveOrder clears them again.
            loadingDialog.showDialog("正在查询...")
            isQueryMember = true
            quickPayViewModel.currentOrder.orderLock = true
            //会员卡
            quickPayViewModel.payRepository.queryMemberCardInfo(
                searchKey = scanCode,
                onSuccess = {
                    loadingDialog.dismiss()

                    val memberList = it.list
                    if (memberList.isEmpty()) {
                        isQueryMember = false
                        ToastUtil.errorToast("该会员码无效")
                        quickPayViewModel.currentOrder.orderLock = false
                        return@queryMemberCardInfo
                    }
                    //会员余额校验
                    try {
                        // Picks the first card whose total balance covers the unpaid amount.
                        // Example: with 25 unpaid and balances 10, 30 and 50, the card with 30 is
                        // chosen.
                        val selectMember = memberList.firstOrNull {
                            return@firstOrNull it.totalBalance >= quickPayViewModel.currentOrder.orderUnPaidPayAmount
                        } ?: run {
                            isQueryMember = false
                            quickPayViewModel.currentOrder.orderLock = false
                            ToastUtil.warningToast("会员余额不足")
                            return@queryMemberCardInfo
                        }
                        // The chosen card is stored in the view model before the order is saved,
                        // so the member dialog opens with it already selected.
                        quickPayViewModel.updateSelectMemberCardInfo(selectMember)
                        saveOrder {
                            memberQuickPayDialogNew.showDialog(selectMember)
                        }
                    } catch (e: Throwable) {
                        // failures while selecting the card release the order and are reported
                        PosLogger.log("order", "团餐，会员码处理异常：${e.message}")
                        isQueryMember = false
                        quickPayViewModel.currentOrder.orderLock = false
                        loadingDialog.dismiss()
                        ToastUtil.errorToast(e.message ?: "会员查询失败")
                    }
                },
                onFailure = {
                    quickPayViewModel.currentOrder.orderLock = false
                    isQueryMember = false
                    loadingDialog.dismiss()
                    it.message?.let {
                        ToastUtil.errorToast(it)
                    }
                }
            )
        }
    }

    private var isQueryMember = false
    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(mqttServiceLifecycle)
    }


    /**
     * Checks the cart again because callers reach this from both taps and scans. The order stays
     * locked after the callback; this method never releases the lock. With promotions enabled,
     * both the success and the failure of executePromotion dismiss the loading dialog and continue
     * to onSuccess, so a promotion failure does not stop payment.
     */
    private fun saveOrder(isExecutePromotion : Boolean = true,onSuccess: () -> Unit) {
        val currentOrder = quickPayViewModel.currentOrder
        if (currentOrder.goodsList.isEmpty()) {
            ToastUtil.warningToast("购物车为空")
            return
        }
        loadingDialog.showDialog()
        currentOrder.orderLock = true
        quickPayViewModel.saveOrder {
            if(isExecutePromotion){
                quickPayViewModel.executePromotion(
                    onFailure = {
                        loadingDialog.dismiss()
                        onSuccess()
                    },
                    onSuccess = { _, _, _ ->
                        loadingDialog.dismiss()
                        onSuccess()
                    })
            }else{
                // The membership subject path skips promotions and continues as soon as the order
                // is saved.
                loadingDialog.dismiss()
                onSuccess()
            }

        }
    }

}
