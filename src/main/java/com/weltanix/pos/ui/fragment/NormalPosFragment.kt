/*
 * Runs the main ordering and checkout screen. It binds three panels: the left cart with its
 * function buttons, the right goods grid with category lists and a number pad, and the right
 * payment panel. User actions go to OrderViewModel or NormalMainViewModel, and the LiveData
 * observers registered in initView and initListener turn their results into adapter updates,
 * dialogs and customer LCD text. Before the cart changes, the quantity and add-goods paths run
 * shared guards (order lock, selected goods, goods type, scale mode) and a stock check. Payment
 * buttons first pass checkInputTableBrand, which may ask for a table number, checks stock and runs
 * a coupon-verify action before the payment dialog opens. The dialogs are lazy and built from
 * requireActivity(), so they must not be touched before the fragment is attached.
 */
package com.weltanix.pos.ui.fragment

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.weltanix.lib_base.extension.addDay
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.daysBetween
import com.weltanix.lib_base.extension.dip2px
import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.extension.transformPrice
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.enums.AllFunction
import com.weltanix.lib_core.enums.AllFunction.*
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.goods.GoodsCombinationGroupModel
import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.lib_core.model.goods.asOrderGoods
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.util.OrderGoodsUtil
import com.weltanix.lib_core.util.PaymentUtil
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.lib_data.remote.entity.FunctionItem
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.pos.App
import com.weltanix.pos.R
import com.weltanix.pos.adapter.BottomPayAdapter
import com.weltanix.pos.adapter.GoodsAdapter
import com.weltanix.pos.adapter.GoodsLargeCategoryAdapter
import com.weltanix.pos.adapter.GoodsNumberPadAdapter
import com.weltanix.pos.adapter.GoodsSmallCategoryAdapter
import com.weltanix.pos.adapter.HomeFunctionAdapter
import com.weltanix.pos.adapter.OptionsPromotionAdapter
import com.weltanix.pos.adapter.OrderGoodsAdapter
import com.weltanix.pos.adapter.OrderSubjectDetailAdapter
import com.weltanix.pos.adapter.SubjectListAdapter
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentNormalPosBinding
import com.weltanix.pos.databinding.LayoutNormalMainLeftShopBinding
import com.weltanix.pos.databinding.LayoutNormalMainRightContentBinding
import com.weltanix.pos.databinding.LayoutNormalMainRightPayBinding
import com.weltanix.pos.databinding.LayoutNormalMainShopBinding
import com.weltanix.pos.debug.DevConfig
import com.weltanix.pos.enums.NormalPage
import com.weltanix.pos.enums.NumberInputOperation
import com.weltanix.pos.ui.dialog.AddCombinationGoodsDialog
import com.weltanix.pos.ui.dialog.AddGoodsByThirdCouponDialog
import com.weltanix.pos.ui.dialog.AddPriceGiftGoodsDialog
import com.weltanix.pos.ui.dialog.AddTempGoodsDialog
import com.weltanix.pos.ui.dialog.AllPracticeDialog
import com.weltanix.pos.ui.dialog.CashPaymentDialog
import com.weltanix.pos.ui.dialog.ChangeQtyDialog
import com.weltanix.pos.ui.dialog.ChangeSalePriceDialog
import com.weltanix.pos.ui.dialog.CommonHintDialog
import com.weltanix.pos.ui.dialog.CouponConsumeDialog
import com.weltanix.pos.ui.dialog.CustomInputTableBrandDialog
import com.weltanix.pos.ui.dialog.CustomerScanPaymentDialog
import com.weltanix.pos.ui.dialog.EGiftCardPayDialog
import com.weltanix.pos.ui.dialog.EditPaymentOrderDialog
import com.weltanix.pos.ui.dialog.ExtractOrderDialog
import com.weltanix.pos.ui.dialog.FirstCouponVerifyDialog
import com.weltanix.pos.ui.dialog.GoodsDiscountDialog
import com.weltanix.pos.ui.dialog.GoodsGiveDialog
import com.weltanix.pos.ui.dialog.GoodsRemarkDialog
import com.weltanix.pos.ui.dialog.InputTableBrandDialog
import com.weltanix.pos.ui.dialog.MemberLoginDialog
import com.weltanix.pos.ui.dialog.MemberPaymentDialog
import com.weltanix.pos.ui.dialog.MoreFunctionDialog
import com.weltanix.pos.ui.dialog.NormalWeightDialog
import com.weltanix.pos.ui.dialog.OrderDiscountDialog
import com.weltanix.pos.ui.dialog.OrderRemarkDialog
import com.weltanix.pos.ui.dialog.OtherPaymentDialog
import com.weltanix.pos.ui.dialog.PettyCashDialog
import com.weltanix.pos.ui.dialog.PreferentialPayDialog
import com.weltanix.pos.ui.dialog.ScanPaymentDialog
import com.weltanix.pos.ui.dialog.ShowWeightDialog
import com.weltanix.pos.ui.dialog.SupplementPaymentDialog
import com.weltanix.pos.ui.dialog.TempAuthAccountDialog
import com.weltanix.pos.ui.dialog.VoucherPayDialog
import com.weltanix.pos.ui.layout.ChoosePracticeAndDishLayout
import com.weltanix.pos.util.AppUtil
import com.weltanix.pos.util.HomeFunctionUtil
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.GapNoSpanItemDecoration
import com.weltanix.pos.view.GridItemDecoration
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.OrderViewModel
import com.weltanix.pos.viewmodel.PresentationViewModel
import com.weltanix.pos.viewmodel.PrinterViewModel
import com.weltanix.pos.viewmodel.ScaleViewModel
import com.weltanix.pos.viewmodel.searchGoods
import java.math.BigDecimal
import java.util.Date

/**
 * Point-of-sale screen. It shares its view models with the activity, creates its dialogs on first
 * use and keeps one of each for the fragment's lifetime.
 * Unchecked cast warnings are suppressed for the whole class.
 */
@Suppress("UNCHECKED_CAST")
class NormalPosFragment : BaseDataBindingFragment<FragmentNormalPosBinding>() {

    /**
     * When true, the next tap on a goods tile resets it to false and posts an empty search key
     * before the goods are added. The isTargetSearch parameter of searchGoods is a separate value
     * and does not change this field.
     */
    @JvmField
    var isTargetSearch = false

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; first
     * access before attach throws from requireActivity().
     */
    // View models are shared with the hosting activity
    internal val normalMainViewModel: NormalMainViewModel by activityViewModels()
    /**
     * Holds the current order, the selected line (currentGoods) and the payment state. Nearly
     * every guard and handler in this class reads currentOrder or currentGoods from it, so both
     * must reflect the cart the cashier sees.
     */
    internal val orderViewModel: OrderViewModel by activityViewModels()
    /**
     * Used to refresh the printer list during a data sync, to print kitchen orders in
     * printKitchenGoods, and passed to HomeFunctionUtil.dealFunction.
     */
    private val printerViewModel: PrinterViewModel by activityViewModels()
    /**
     * Its scaleSnapShot gives the live weight that addGoods reads. It is connected or disconnected
     * as scaleSetting changes, and the title buttons call its tare and zero actions.
     */
    internal val scaleViewModel: ScaleViewModel by activityViewModels()
    /**
     * Receives copies of lastOrder and currentOrderData that the observers in this class repost,
     * so a second display can follow the till.
     */
    internal val presentationViewModel: PresentationViewModel by activityViewModels()

    /**
     * Internal rather than private, so the module's action and handler classes that receive this
     * fragment can reach it; chooseSubject also opens it for the cash subject group.
     */
    internal val cashPaymentDialog: CashPaymentDialog by lazy {
        CashPaymentDialog(requireActivity())
    }
    /**
     * Besides the scan subject, autoPay routes a scanned code here with touchPay = true while this
     * dialog is showing.
     */
    internal val scanPaymentDialog: ScanPaymentDialog by lazy {
        ScanPaymentDialog(requireActivity())
    }
    /**
     * autoPay sends a scanned code to queryMemberCardInfo while this dialog is showing;
     * chooseSubject opens it with the current member card value.
     */
    internal val memberPaymentDialog: MemberPaymentDialog by lazy {
        MemberPaymentDialog(requireActivity())
    }
    private val voucherPayDialog: VoucherPayDialog by lazy {
        VoucherPayDialog(requireActivity())
    }
    /**
     * Built with memberLoginCallback, so a confirmed login continues through MemberLoginPayAction.
     * autoPay checks this dialog before all others.
     */
    private val memberLoginDialog by lazy {
        MemberLoginDialog(requireActivity(), ::memberLoginCallback)
    }
    /**
     * Opened for a manual quantity change of goods that are not weighed, from changeGoodsNum and
     * from the FUNCTION_GOODS_CHANGE_NUM branch.
     */
    private val changeQtyDialog by lazy {
        ChangeQtyDialog(requireActivity())
    }
    /**
     * The stash button opens this dialog, whether it currently shows its stash name or its
     * retrieve name.
     */
    private val extractOrderDialog by lazy {
        ExtractOrderDialog(requireActivity())
    }
    /**
     * Shows the goods choices of add-price and gift promotions; chooseAddPriceGiftOptionPromotion
     * only opens it with a non-empty list.
     */
    private val addPriceGiftGoodsDialog: AddPriceGiftGoodsDialog by lazy {
        AddPriceGiftGoodsDialog(requireActivity())
    }
    private val preferentialPayDialog: PreferentialPayDialog by lazy {
        PreferentialPayDialog(requireActivity())
    }
    private val orderDiscountDialog by lazy {
        // The trailing lambda is empty, so nothing in this class runs after the order discount
        // dialog finishes.
        OrderDiscountDialog(requireActivity()) { }
    }
    private val goodsDiscountDialog by lazy {
        GoodsDiscountDialog(requireActivity())
    }
    private val moreFunctionDialog by lazy {
        // Built with moreFunctionCallback, so a function picked in this dialog goes through
        // MoreFunctionSelectHandler.
        MoreFunctionDialog(requireActivity(), ::moreFunctionCallback)
    }
    private val tempAuthAccountDialog by lazy {
        // Opened by dealFunction when the user lacks a button permission. Its success block calls
        // dealFunction again with the permission check turned off.
        TempAuthAccountDialog(requireActivity())
    }
    private val orderRemarkDialog by lazy {
        OrderRemarkDialog(requireActivity())
    }
    private val goodsRemarkDialog by lazy {
        GoodsRemarkDialog(requireActivity())
    }
    private val goodsGiveDialog by lazy {
        GoodsGiveDialog(requireActivity())
    }
    internal val supplementPaymentDialog by lazy {
        // Internal like the other payment dialogs here, and opened for the manual supplement
        // subject group.
        SupplementPaymentDialog(requireActivity())
    }
    internal val combinationGoodsDialog by lazy {
        // Holds the combination choice for set goods; internal so the combination action classes
        // given this fragment can reach it.
        AddCombinationGoodsDialog(requireActivity())
    }
    internal val couponConsumeDialog by lazy {
        // A scanned code goes to its queryByScan while it is showing; chooseSubject opens it for
        // the coupon subject group.
        CouponConsumeDialog(requireActivity())
    }
    private val inputTableBrandDialog by lazy {
        // Used when TABLE_NO_ENTER_RULE is "0", the default when the parameter is missing; the
        // same rule picks the dialog in the title tap and in checkInputTableBrand.
        InputTableBrandDialog(requireActivity())
    }
    private val customInputTableBrandDialog by lazy {
        // Used when TABLE_NO_ENTER_RULE is any value other than "0".
        CustomInputTableBrandDialog(requireActivity())
    }
    private val otherPaymentDialog: OtherPaymentDialog by lazy {
        // Fallback for subject groups that chooseSubject does not match; it receives the chosen
        // subject.
        OtherPaymentDialog(requireActivity())
    }
    internal val commonHintDialog: CommonHintDialog by lazy {
        // Shared by every hint and confirmation in this class, so a later showDialog call reuses
        // the same instance.
        CommonHintDialog(requireActivity())
    }
    private val addGoodsByThirdCouponDialog: AddGoodsByThirdCouponDialog by lazy {
        // Opened from FUNCTION_ADD_GOODS_VOUCHER. autoPay sends a scanned code to its queryByScan
        // while it is showing, ahead of the payment dialogs.
        AddGoodsByThirdCouponDialog(requireActivity())
    }
    internal val firstCouponVerifyDialog: FirstCouponVerifyDialog by lazy {
        FirstCouponVerifyDialog(requireActivity())
    }
    internal val showWeightDialog by lazy {
        // Used when the scale is enabled and in mode 0. It takes a weight and a line, and
        // confirming goes through showWeightCallback.
        ShowWeightDialog(requireActivity(), ::showWeightCallback)
    }
    internal val normalWeightDialog by lazy {
        // Used in scale mode 1, and for weighed lines whenever the scale is disabled. Confirming
        // goes through normalWeightCallback.
        NormalWeightDialog(requireActivity(), ::normalWeightCallback)
    }
    private val allPracticeDialog: AllPracticeDialog by lazy {
        // choosePractice opens it for the selected line; its callback refreshes the practice panel
        // and redraws the whole cart list.
        AllPracticeDialog(requireActivity())
    }
    private val pettyCashDialog: PettyCashDialog by lazy {
        // Opened at start-up when the imprest parameter is on and the user has no petty cash
        // recorded, and from FUNCTION_PETTY_CASH.
        PettyCashDialog(requireActivity())
    }
    private val customerScanPaymentDialog: CustomerScanPaymentDialog by lazy {
        CustomerScanPaymentDialog(requireActivity())
    }
    private val choosePracticeAndDishLayout: ChoosePracticeAndDishLayout by lazy {
        // A layout, not a dialog. initRightGoodContent gives it the view stub, and the cart
        // observers and add-goods paths call it to show or clear the practice and side-dish panel
        // of a line.
        ChoosePracticeAndDishLayout(requireActivity())
    }
    private val addTemGoodsDialog by lazy {
        // Used only for TEMP goods; the confirmed line is added through addTemGoodsCallback, not
        // by addGoods.
        AddTempGoodsDialog(requireActivity(), ::addTemGoodsCallback)
    }
    private val changePriceDialog by lazy {
        ChangeSalePriceDialog(requireActivity())
    }
    private val editPaymentOrderDialog: EditPaymentOrderDialog by lazy {
        EditPaymentOrderDialog(requireActivity())
    }
    private val eGiftCardPayDialog: EGiftCardPayDialog by lazy {
        // Opened for the member gift card subject; autoPay sends a scanned code to its queryByScan
        // while it is showing.
        EGiftCardPayDialog(requireActivity())
    }

    /**
     * Milliseconds to wait before the LCD falls back to its default text; 3000 gives three
     * seconds.
     */
    private val WELCOME_MESSAGE_DELAY = 3000L

    /**
     * Bound to the main looper, so the runnable runs on the UI thread. Every LCD observer first
     * removes the pending runnable, so at most one fallback is queued at a time.
     */
    private val lcdMessageHandler = Handler(Looper.getMainLooper())

    // Shows the default text on the customer LCD
    private val lcdMessageRunnable = Runnable {
        orderViewModel.coreServer.sendMessage(getString(R.string.lcd_default))
    }

    // Callbacks the dialogs above are built with; each hands on to its handler in this package.
    private fun memberLoginCallback() = MemberLoginPayAction(this).invoke()
    private fun moreFunctionCallback(item: FunctionItem) = MoreFunctionSelectHandler(this).invoke(item)
    private fun showWeightCallback(orderGoods: OrderGoodsModel, isManual: Boolean) = ShowWeightConfirmHandler(this).invoke(orderGoods, isManual)
    private fun normalWeightCallback(orderGoods: OrderGoodsModel, isManual: Boolean) = NormalWeightConfirmHandler(this).invoke(orderGoods, isManual)
    private fun addTemGoodsCallback(orderGoods: OrderGoodsModel) = AddTempGoodsConfirmHandler(this).invoke(orderGoods)

    /**
     * Nullable because it is created in initRightGoodContent; the font observer calls it with a
     * safe call.
     */
    private var goodsNumberPadAdapter: GoodsNumberPadAdapter? = null
    /**
     * Last font setting applied to the adapters. It starts at 0, so a first setting of 0 causes no
     * refresh and any other value refreshes all four adapters once.
     */
    private var fontModel: Int = 0

    /**
     * Assigned in initLeftShopContent; updateChoosePracticeAndDish and choosePractice must not run
     * before that.
     */
    private lateinit var orderGoodsAdapter: OrderGoodsAdapter

    /**
     * Assigned in initLeftContent. initView registers the goodsSelectData observer, which uses it,
     * only after binding.apply has called initLeftContent.
     */
    private lateinit var controlAdapter: HomeFunctionAdapter
    /**
     * Order matters here. The order view model is tied to the lifecycle first, then the three
     * panels are built (which assigns controlAdapter), then the selected-goods observer is added,
     * and last come the start-up petty cash and daily settle checks.
     */
    override fun initView() {
        orderViewModel.observe(lifecycle)
        // Only forwards the value; the presentation view model's own observers decide what is
        // shown.
        orderViewModel.lastOrder.observe(this) {
            presentationViewModel.lastOrder.postValue(it)
        }
        // Setting lifecycleOwner lets LiveData expressions in the layouts update on their own;
        // without it the bound views would stay at their first values.
        binding.apply {
            lifecycleOwner = this@NormalPosFragment
            viewModel = normalMainViewModel
            //初始化左部布局内容
            initLeftContent(layoutLeftShop)
            //初始化右部中间商品布局内容
            initRightGoodContent(layoutRightContent)
            //初始化右部支付按钮布局内容
            initRightPayContent(layoutRightPay)
        }
        // Refreshes the function buttons and the quantity box for the selected line. Weighed
        // lines, and decimal lines with a fractional quantity, are formatted with the scale left
        // after stripping trailing zeros: 1.250 is formatted with 2 decimals and 1.5 with 1. Other
        // lines use 0 decimals, so 2.00 is formatted as a whole number. With no selection the box
        // shows the zero string.
        orderViewModel.goodsSelectData.observe(this) { it: OrderGoodsModel? ->
            controlAdapter.update(orderViewModel.currentGoods)
            if (it == null) {
                binding.layoutLeftShop.tvFunctionQty.text = getString(R.string.base_zero_int)
            } else {
                binding.layoutLeftShop.tvFunctionQty.text = if (it.isWeight == 1) {
                    it.goodsQty.format(it.goodsQty.stripTrailingZeros().scale())
                } else {
                    if (it.isCanDecimal == 1 && it.goodsQty.stripTrailingZeros().scale() > 0) {
                        it.goodsQty.format(it.goodsQty.stripTrailingZeros().scale())
                    } else {
                        it.goodsQty.format(0)
                    }
                }
                // The font shrinks as the text grows: up to 3 characters use 18, up to 6 use 16,
                // and longer text uses 11, so "1.25" (4 characters) gets 16.
                binding.layoutLeftShop.tvFunctionQty.textSize =
                    if (binding.layoutLeftShop.tvFunctionQty.text.length <= 3) 18f
                    else if (binding.layoutLeftShop.tvFunctionQty.text.length <= 6) 16f
                    else 11f
            }

        }

        // A null pettyCash on the current user is the only case that opens the dialog at start-up.
        if (normalMainViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.IMPREST_FUNCTION)) {
            if (normalMainViewModel.coreServer.basicData.user().pettyCash == null) {
                pettyCashDialog.showDialog()
            }
        }

        // The query runs only in daily mode; its result carries the day gap and the tip text that
        // the branches below use.
        if (normalMainViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.DAILY_MODE)) {
            //判断是否需要日结
            normalMainViewModel.queryDailySettle {
                // A one-day gap and a gap of two or more days open different hint dialogs (type 0
                // and type 1) with different confirm labels. A gap of 0 or less prompts nothing.
                // Both settle to the work date the tip names (toWorkDate); type 1 forces ("1").
                if (it.dailySettleDiffDays == 1) {
                    commonHintDialog.showDialog(
                        0,
                        message = it.dailySettleTip,
                        confirmText = "确定",
                        onConfirm = DailySettleType0Action(this, it)
                    )
                } else if (it.dailySettleDiffDays >= 2) {
                    commonHintDialog.showDialog(
                        1,
                        message = it.dailySettleTip,
                        confirmText = "确定日结",
                        onConfirm = DailySettleType1Action(this, it)
                    )
                }
            }
        }
    }

    /**
     * Shows a loading dialog and asks the view model to settle to toWorkDate. The first callback
     * shows the returned text in a hint dialog; the second shows it as a success toast and prints
     * the report for oldWorkDate, the work date that was just closed, not the new one. Both
     * callbacks close the loading dialog first.
     */
    internal fun dailySettle(toWorkDate: String, oldWorkDate: String, forceSettle: String) {
        loadingDialog.showDialog(
            "日结中...",
            false,
            false,
            false
        )
        normalMainViewModel.dailySettle(toWorkDate, forceSettle, {
            loadingDialog.dismiss()
            commonHintDialog.showDialog(message = it)
        }, {
            loadingDialog.dismiss()
            ToastUtil.successToast(it)
            orderViewModel.payRepository.printDailySettleReport(
                oldWorkDate
            )
        })
    }

    /**
     * Builds the left panel: the cart list, the function buttons, the quantity buttons, the title
     * bar (member, table, takeout switch, scale) and their observers.
     */
    private fun initLeftContent(contentShop: LayoutNormalMainLeftShopBinding) {
        contentShop.orderViewModel = orderViewModel

        // 初始化左侧
        initLeftShopContent(contentShop.layoutShop)

        // 初始化功能按键
        controlAdapter = HomeFunctionAdapter { dealFunction(this) }
        contentShop.recyclerFunction.adapter = controlAdapter

        // 改量
        contentShop.ivFunctionAdd.clicksFlow(lifecycleScope, 200L) {
            // The final argument (1, 2 or 3) tells the add, subtract and quantity-text sources
            // apart; add and subtract have their own keys, so each is checked against its own
            // permission.
            dealFunction(FunctionItem(0, AllFunction.FUNCTION_GOODS_ADD_NUM.value, "加量", "", 0, 0, true, 1))
        }
        // Passes type 2, which sends changeGoodsNum into its reduce branch.
        contentShop.ivFunctionSub.clicksFlow(lifecycleScope, 200L) {
            dealFunction(FunctionItem(0, AllFunction.FUNCTION_GOODS_REDUCE_NUM.value, "改量", "", 0, 0, true, 2))
        }
        // No interval is passed here, so clicksFlow uses its default throttle.
        contentShop.tvFunctionQty.clicksFlow(lifecycleScope) {
            dealFunction(FunctionItem(0, AllFunction.FUNCTION_GOODS_CHANGE_NUM.value, "改量", "", 0, 0, true, 3))
        }

        // Picks from this dialog go through moreFunctionCallback.
        contentShop.tvMore.clicksFlow(lifecycleScope) {
            moreFunctionDialog.showDialog()
        }

        // 监听功能按键变化
        normalMainViewModel.homeFunctions.observe(this) {

            // 动态更改暂存按键名称
            it?.let { functions ->
                functions.firstOrNull { function -> function.btnKey == AllFunction.FUNCTION_STASH_ORDER.value }
                    ?.let { function ->
                        if (orderViewModel.hasGoods()) {
                            function.count = 0
                            function.displayName = function.btnName
                        } else {
                            function.count = orderViewModel.suspendOrder.value ?: 0
                            function.displayName = function.btnSecondName
                        }
                    }
            }

            // 赠菜
            it?.let { functions ->
                functions.firstOrNull { function -> function.btnKey == AllFunction.FUNCTION_GIVE_GOODS.value }
                    ?.let { function ->
                        val goods = orderViewModel.currentGoods
                        if (goods != null && 1 == goods.isGift) {
                            function.displayName = function.btnSecondName
                        } else {
                            function.displayName = function.btnName
                        }
                    }
            }

            // The suspended count and the selected goods are pushed to the adapter before the new
            // list is submitted, so the redrawn buttons use current state.
            controlAdapter.update(orderViewModel.suspendOrder.value ?: 0, !orderViewModel.hasGoods())
            controlAdapter.update(orderViewModel.currentGoods)
            controlAdapter.submitList(it)

        }

        // 执行称重
        scaleViewModel.scaleSnapShot.observe(this, ReadingSnapShotObserver(contentShop))

        // Enabling the scale in settings starts a connection attempt; disabling it disconnects, so
        // scale readings follow the setting live.
        normalMainViewModel.scaleSetting.observe(this) {
            if (it.isEnable) {
                // 尝试连接秤
                scaleViewModel.initScale()
            } else {
                scaleViewModel.disconnect()
            }
        }

        // 暂存单数量变化
        orderViewModel.suspendOrder.observe(this) {
            // A missing count is treated as 0; the second argument is true when the cart is empty.
            controlAdapter.update(it ?: 0, !orderViewModel.hasGoods())
        }

        // Called with the default, so a prompt appears when the order already has payments.
        contentShop.tvContinueAddGood.setOnClickListener {
            continueAddGoods()
        }

        val contentTitle = contentShop.layoutTitle

        // 重置会员卡信息
        orderViewModel.updateSelectMemberCardInfo(null)
        // 会员登录
        contentTitle.tvMemberLogin.clicksFlow(lifecycleScope) {
            memberLoginDialog.showDialog(orderViewModel.memberCardInfo)
        }

        contentTitle.tvLoginMember.clicksFlow(lifecycleScope) {
            memberLoginDialog.showDialog(orderViewModel.memberCardInfo)
        }

        // 点击选择桌号
        contentTitle.tvPickCode.clicksFlow(lifecycleScope) {
            if ("0" == normalMainViewModel.coreServer.getBusinessParams(
                    OrgBusinessParamsType.TABLE_NO_ENTER_RULE,
                    "0"
                )
            ) {
                inputTableBrandDialog.showDialog()
            } else {
                customInputTableBrandDialog.showDialog()
            }
        }


        // 外卖开关设置
        // 默认开关
        if (orderViewModel.coreServer.checkBusinessParams(
                OrgBusinessParamsType.POS_DEFAULT_DISPLAY_VALUE,
                "1"
            ) &&
            orderViewModel.coreServer.checkBusinessParams(
                OrgBusinessParamsType.DISPLAY_DINEIN_AND_TAKEOUT,
                "1"
            )
        ) {
            orderViewModel.updateBusinessType(4)
            contentShop.layoutTitle.rbTakeout.isChecked = true
        } else {
            contentShop.layoutTitle.rbDineIn.isChecked = true
            orderViewModel.updateBusinessType(3)
        }
        // Registered after the first radio is checked, so the start-up choice does not go through
        // this listener; updateBusinessType was already called directly above.
        contentTitle.rgTakeoutSwitch.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_dine_in -> orderViewModel.updateBusinessType(3)
                R.id.rb_takeout -> orderViewModel.updateBusinessType(4)
            }
        }

        // 点击退出会员
        contentTitle.tvLogoutMember.clicksFlow(lifecycleScope) {
            // With payments already made, logout waits for confirmation, whose title warns that
            // they will be reverted. Without payments the member is cleared at once.
            if (orderViewModel.currentOrder.hasPaying()) {
                commonHintDialog.showDialog(
                    0,
                    title = "确定退出会员吗？退出会员不再享受会员权益，如已产生支付将一并撤销", message = ""
                ) {
                    orderViewModel.updateSelectMemberCardInfo(null)
                }
                return@clicksFlow
            }
            orderViewModel.updateSelectMemberCardInfo(null)
        }

        // 去皮
        contentTitle.tvScalePeel.clicksFlow(lifecycleScope) {
            // Both scale actions go straight to the scale view model; nothing in this fragment
            // waits for their result.
            scaleViewModel.tare()
        }
        // 置零
        contentTitle.tvScaleZero.clicksFlow(lifecycleScope) {
            scaleViewModel.resetZero()
        }

    }

    /**
     * 1、加菜  2、减菜  其他、手动改量
     */
    private fun changeGoodsNum(type: Int) {
        // Guards run in order: locked order, no selection, package fee line. Each shows a toast
        // and stops before the goods type is examined.
        if (orderViewModel.currentOrder.orderLock) {
            ToastUtil.warningToast("订单已执行整单优惠,不可操作")
            return
        }
        if (orderViewModel.currentGoods == null) {
            ToastUtil.warningToast(getString(R.string.hint_no_chose_goods))
            return
        }
        if (orderViewModel.currentGoods?.supplyGoodsType == GoodsType.PACKAGE_FEE.value) {
            ToastUtil.warningToast("不可操作")
            return
        }

        orderViewModel.currentGoods?.also {
            // Set-detail and side-dish lines only get a toast and leave the when; coupon-exchanged
            // and weighed lines return from it explicitly.
            when {
                it.goodsType == GoodsType.ASSEMBLE_DETAIL.value -> {
                    ToastUtil.warningToast("套餐明细不能改量")
                }
                it.goodsType == GoodsType.SIDE_DISH.value -> {
                    ToastUtil.warningToast("商品加料不能改量")
                }
                it.thirdCoupon != null -> {
                    ToastUtil.warningToast("券兑换商品不能改量")
                    return
                }
                it.isWeight == 1 -> {
                    // With the scale on, the quantity is multiplied by weighUnitPer before it is
                    // shown in the dialog; otherwise the factor is 1.0. For example, a quantity of
                    // 0.5 with weighUnitPer 1000 shows 500. Going through toString gives
                    // BigDecimal the double's short decimal text, not its exact binary expansion.
                    val scaleNoPer = if (MMKVUtil.scaleSetting.isEnable) {
                        it.weighUnitPer
                    } else 1.0
                    if (MMKVUtil.scaleSetting.isEnable && MMKVUtil.scaleSetting.mode == 0) {
                        // 连接电子秤，传入商品当前重量
                        val weight = it.goodsQty.multiply(BigDecimal(scaleNoPer.toString()))
                        showWeightDialog.showDialog(weight, it, true)
                    } else {
                        normalWeightDialog.showDialog(it.goodsQty.multiply(BigDecimal(scaleNoPer.toString())), it, true)
                    }
                    return
                }
                else -> {
                    // Type comes from the fixed buttons: 1 adds one unit, 2 removes one, and
                    // anything else opens the quantity dialog.
                    when (type) {
                        //加菜
                        1 -> {
                            //判断最大购买数
                            if (OrderGoodsUtil.findMaxSaleQty(it, orderViewModel.currentOrder.goodsList, BigDecimal.ONE)
                                    .compareTo(it.maxSaleQty) > 0
                            ) {
                                // OrderGoodsUtil.findMaxSaleQty is given the order's goods list
                                // and an increment of one, and its result must not exceed
                                // maxSaleQty. The stock check follows only if it does not.
                                ToastUtil.warningToast("最大数量为${it.maxSaleQty.transformZeros()}份")
                                return
                            }

                            checkGoodsStock(it)
                        }
                        //减菜
                        2 -> {
                            // Reduce rules with minSaleQty 2: quantity 2 becomes 0 (minimum
                            // subtracted), 2.5 becomes 2 because 1.5 would fall below the minimum,
                            // and 5 becomes 4. compareTo treats 2 and 2.00 as equal.
                            when {

                                it.goodsQty.compareTo(it.minSaleQty) == 0 -> {
                                    orderViewModel.modifyGoodsQty(false,
                                        it, it.goodsQty.subtract(it.minSaleQty)
                                    )
                                }

                                it.goodsQty.subtract(BigDecimal.ONE)
                                    .compareTo(it.minSaleQty) < 0 -> {
                                    orderViewModel.modifyGoodsQty(false, it, it.minSaleQty)
                                }

                                else -> {
                                    orderViewModel.modifyGoodsQty(false,
                                        it, it.goodsQty.subtract(BigDecimal.ONE)
                                    )
                                }
                            }
                        }
                        //手动改量
                        else -> {
                            changeQtyDialog.showDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks stock for one unit on a copy, so the cart line stays unchanged until the check
     * passes. The copy's side dishes and set items are rescaled by convertRatio from that one
     * unit; a set item with ratio 2 becomes 2, and its side dish with ratio 0.5 becomes 1.
     * goodsPackage truncates, so 1.5 gives 1.
     */
    private fun checkGoodsStock(detailModel: OrderGoodsModel, newQty: BigDecimal? = null) {
        val checkModel = detailModel.copyGoods()
        checkModel.goodsQty = BigDecimal.ONE
        checkModel.goodsPackage = 1
        //重算数量
        checkModel.sideDishSelectList.forEach {
            it.goodsQty = it.convertRatio.multiply(checkModel.goodsQty)
            it.goodsPackage = it.goodsQty.toInt()
        }
        checkModel.goodsAssemblyList.forEach { assembly ->
            assembly.goodsQty = assembly.convertRatio.multiply(checkModel.goodsQty)
            assembly.goodsPackage = assembly.goodsQty.toInt()

            assembly.sideDishSelectList.forEach {
                it.goodsQty = it.convertRatio.multiply(assembly.goodsQty)
                it.goodsPackage = it.goodsQty.toInt()
            }
        }
        // Sold-out goods give a hint with the result's title and text. Otherwise the real line
        // gets newQty, or its current quantity plus one when newQty is null.
        orderViewModel.checkOrderStock(false, listOf(checkModel)) { result ->
            if (result.soldOutGoods.isNotEmpty()) {
                commonHintDialog.showDialog(1, result.soldOutGoodsTitle, result.soldOutGoodsStr)
            } else {
                orderViewModel.modifyGoodsQty(false,
                    detailModel,
                    newQty ?: detailModel.goodsQty.add(BigDecimal.ONE)
                )
            }
        }
    }

    /**
     * 结算
     */
    private fun settle() {
        // Stops with a toast on an empty cart; otherwise the table, stock and coupon steps run
        // before updateShopPay.
        if (orderViewModel.hasGoods().not()) {
            ToastUtil.warningToast("购物车为空", context = App.context)
            return
        }
        checkInputTableBrand {
            orderViewModel.updateShopPay()
        }
    }

    /**
     * The layout's callback picks the refresh. When it asks for an order update, the whole order
     * is recalculated. Otherwise a set-detail line redraws the whole cart list, other lines redraw
     * only the selected row, and the shop price is recalculated.
     */
    fun updateChoosePracticeAndDish(goods: OrderGoodsModel?, isAdd: Boolean) {
        choosePracticeAndDishLayout.updateChooseGoodPracticeAndDish(goods, isAdd) { isUpdateOrder ->
            if (isUpdateOrder) {
                orderViewModel.updateOrder(true)
            } else {
                if (goods != null && GoodsType.ASSEMBLE_DETAIL.value == goods.goodsType) {
                    orderGoodsAdapter.notifyDataSetChanged()
                } else {
                    orderGoodsAdapter.updateCurrentGoods()
                }
                orderViewModel.updateShopPrice()
            }
        }
    }

    /**
     * Clicking a cart row selects it and opens its practice panel without adding anything.
     */
    private fun initLeftShopContent(bind: LayoutNormalMainShopBinding) {
        bind.orderViewModel = orderViewModel
        orderGoodsAdapter = OrderGoodsAdapter({
            orderViewModel.updateSelectGoods(this)
            checkPracticeAndDish(this)
        })
        bind.recyclerGood.apply {
            adapter = orderGoodsAdapter
            itemAnimator = null
        }

        // Each new goods list is submitted together with the current selection and the list view.
        // The stash button is refreshed, and an empty cart also closes the practice panel.
        orderViewModel.goodsListData.observe(this) {
            orderGoodsAdapter.submitOrderGoodsList(it, orderViewModel.currentGoods, bind.recyclerGood)
            controlAdapter.update(orderViewModel.suspendOrder.value ?: 0, orderViewModel.hasGoods().not())
            if (it.isEmpty()) {
                choosePracticeAndDishLayout.updateChooseGoodPracticeAndDish(null)
            }
        }
    }

    /**
     * With isAdd, the line is added at qty or, when qty is null, at minSaleQty, and the panel
     * opens for the added line. Goods with SKU variants skip the stock check here; others are
     * added only after checkStock passes. Without isAdd, the panel just opens for the given line.
     */
    fun checkPracticeAndDish(goods: OrderGoodsModel, isAdd: Boolean = false,qty:BigDecimal?=null) {
        if (isAdd) {
            if (goods.skuGoodsList.isNotEmpty()) {
                orderViewModel.addGoods(goods,qty?:goods.minSaleQty) {
                    updateChoosePracticeAndDish(it, true)
                }
            } else {
                checkStock(false, goods) {
                    orderViewModel.addGoods(goods,qty?:goods.minSaleQty) {
                        updateChoosePracticeAndDish(it, true)
                    }
                }
            }
        } else {
            updateChoosePracticeAndDish(goods, false)
        }
    }

    /**
     * ops runs only when stock is enough; otherwise StockCheckProceedHandler shows the hint.
     */
    private fun checkStock(isSettle: Boolean = false, model: OrderGoodsModel? = null, ops: () -> Unit) {
        // With no model, null is passed in place of a one-item list; the success handler gets
        // isSettle and ops together.
        orderViewModel.checkOrderStock(isSettle, if (model == null) null else listOf(model), onSuccess = StockCheckProceedHandler(isSettle, this, ops))
    }

    /**
     * Builds the right panel: large and small categories, the quick number pad, the goods grid,
     * the payment buttons and the practice panel stub.
     */
    private fun initRightGoodContent(bind: LayoutNormalMainRightContentBinding) {
        //销售商品
        bind.viewModel = normalMainViewModel
        bind.orderViewModel = orderViewModel

        //大类
        val goodLargeCategoryAdapter = GoodsLargeCategoryAdapter {
            //默认选中第一个小分类
            normalMainViewModel.updateSmallCategory(this)
        }
        // Item animators are turned off on these lists, so updates redraw at once without change
        // animations.
        bind.recyclerLargeCategory.adapter = goodLargeCategoryAdapter
        bind.recyclerLargeCategory.itemAnimator = null
        bind.recyclerLargeCategory.addItemDecoration(GridItemDecoration.Builder(bind.recyclerLargeCategory.context).verSize(14).build())
        normalMainViewModel.goodLargeCategoryLiveData.observe(this, GoodsLargeCategoryHandler(goodLargeCategoryAdapter, this))

        //小分类
        val goodSmallCategoryAdapter = GoodsSmallCategoryAdapter {
            // Choosing a small category replaces the goods grid with that category's goodsList.
            normalMainViewModel.updateGoodsList(goodsList)
        }
        bind.recyclerSmallCategory.addItemDecoration(GapNoSpanItemDecoration(1f.dip2px().toInt()))
        bind.recyclerSmallCategory.adapter = goodSmallCategoryAdapter
        bind.recyclerSmallCategory.itemAnimator = null
        normalMainViewModel.goodSmallCategoryLiveData.observe(this, GoodsSmallCategoryHandler(goodSmallCategoryAdapter, this))

        // 快速改量
        goodsNumberPadAdapter = GoodsNumberPadAdapter { newQty, operation ->
            val currentGoods = orderViewModel.currentGoods
            //现做类的加价费不能操作
            if (currentGoods != null && GoodsType.PACKAGE_FEE.value == currentGoods.supplyGoodsType) {
                ToastUtil.warningToast("不可操作")
                return@GoodsNumberPadAdapter
            }
            //是否为套餐明细
            if (currentGoods != null && currentGoods.goodsType == GoodsType.ASSEMBLE_DETAIL.value) {
                ToastUtil.warningToast("套餐明细不能改量")
                return@GoodsNumberPadAdapter
            }
            //商品加料
            if (currentGoods != null && currentGoods.goodsType == GoodsType.SIDE_DISH.value) {
                ToastUtil.warningToast("商品加料不能改量")
                return@GoodsNumberPadAdapter
            }
            if (currentGoods?.thirdCoupon != null) {
                ToastUtil.warningToast("券兑换商品不能改量")
                return@GoodsNumberPadAdapter
            }
            if (currentGoods != null && currentGoods.isWeight == 1) {
                ToastUtil.warningToast("称重商品不能快速改量")
                return@GoodsNumberPadAdapter
            }
            when (operation) {
                // With maxSaleQty 10, a new quantity of 12 only shows a toast; a quantity between
                // 0 and the maximum goes through the one-unit stock check and is then applied as
                // newQty.
                NumberInputOperation.INCREASE -> {
                    if (currentGoods != null) {
                        if (newQty > currentGoods.maxSaleQty) {
                            ToastUtil.warningToast("最多可售${currentGoods.maxSaleQty.transformZeros()}份")
                        } else if (newQty > BigDecimal.ZERO) {
                            checkGoodsStock(currentGoods, newQty)
                        }
                    }
                }
                // With minSaleQty 2, a new quantity of 1 shows the minimum toast; 3 is applied
                // directly without a stock check. Zero or less is ignored.
                NumberInputOperation.DECREASE -> {
                    if (currentGoods != null) {
                        when {
                            newQty < currentGoods.minSaleQty -> ToastUtil.warningToast("${currentGoods.minSaleQty.transformZeros()}份起售")
                            newQty > BigDecimal.ZERO -> orderViewModel.modifyGoodsQty(false, currentGoods, newQty)
                        }
                    }
                }
                else -> {

                }
            }
        }
        bind.recyclerNumberPad.adapter = goodsNumberPadAdapter
        bind.recyclerNumberPad.itemAnimator = null

        //商品
        val goodsAdapter = GoodsAdapter {
            if (isTargetSearch) {
                isTargetSearch = false
                normalMainViewModel.searchGoodKey.postValue("")
            }
            //添加商品进购物车
            addGoods(this)
        }
        // Keeps up to 50 recycled views of view type 0 instead of the RecyclerView default of 5,
        // so scrolling a large grid rebuilds fewer tiles.
        val viewPool = RecyclerView.RecycledViewPool()
        viewPool.setMaxRecycledViews(0, 50)
        bind.recyclerGood.setRecycledViewPool(viewPool)

        bind.recyclerGood.itemAnimator = null
        bind.recyclerGood.adapter = goodsAdapter
        bind.recyclerGood.addItemDecoration(
            GridItemDecoration.Builder(
                bind.recyclerGood.context
            ).horSize(4).verSize(4).build()
        )
        // Only a changed setting refreshes the fonts of all four adapters.
        normalMainViewModel.fontModelSetting.observe(this) {
            if (fontModel != it) {
                fontModel = it!!
                goodsAdapter.updateFont()
                goodLargeCategoryAdapter.updateFont()
                goodSmallCategoryAdapter.updateFont()
                goodsNumberPadAdapter?.updateFont()
            }
        }
        normalMainViewModel.goodDataLiveData.observe(this, GoodsListHandler(goodsAdapter))
        normalMainViewModel.searchGoodsLiveData.observe(this, GoodsSearchResultHandler(goodsAdapter, this))

        //支付
        val payAdapter = BottomPayAdapter {
            orderViewModel.updateSelectGoods(null)
            choosePracticeAndDishLayout.updateChooseGoodPracticeAndDish(null)
            dealFunction(it)
        }
        bind.recyclerPayment.adapter = payAdapter
        bind.recyclerPayment.itemAnimator = null
        normalMainViewModel.payFunctions.observe(this) {
            payAdapter.submitList(it)
        }

        // The practice panel lives in this view stub; the layout is handed the stub here.
        choosePracticeAndDishLayout.initViewStub(bind.viewStubPracticeDish)

    }

    /**
     * Adds a tapped or scanned goods to the cart. A locked order stops first. Weighed goods
     * (except TEMP) take the scale path. The rest start at minSaleQty and go to the set-goods
     * flow, the temporary-goods dialog or the normal add path.
     */
    fun addGoods(goods: GoodsModel) {
        if (orderViewModel.currentOrder.orderLock){
            ToastUtil.warningToast("订单已执行整单优惠或支付中,不可操作")
            return
        }

        when {
            goods.isWeight == 1 && goods.goodsType != GoodsType.TEMP.value -> {

                ///读取电子秤
                val weightNum = if (MMKVUtil.scaleSetting.isEnable) scaleViewModel.scaleSnapShot.value?.realValue ?: BigDecimal("0.000") else BigDecimal("0.000")
                val brushScale = if (AppUtil.isDebug && DevConfig.isFixScale){
                    BigDecimal(DevConfig.fixScale)
                }else weightNum

                // Mode 0 needs an enabled scale and a reading above 0.000. It then opens the
                // weight dialog or, when showDialog is off, adds directly. Mode 1 always opens the
                // plain weight dialog. Any other mode falls through to the normal add below at
                // minSaleQty.
                if (MMKVUtil.scaleSetting.mode == 0){
                    if (!MMKVUtil.scaleSetting.isEnable){
                        ToastUtil.warningToast("未启用电子秤，不能加购称重商品")
                        return
                    }

                    if (brushScale<=BigDecimal("0.000")){
                        ToastUtil.warningToast("请先称重，再选择商品")
                        return
                    }

                    if(MMKVUtil.scaleSetting.showDialog){
                        showWeightDialog.showDialog(brushScale,goods.asOrderGoods())
                    }else{
                        val orderGoods = goods.asOrderGoods()
                        // Divides the reading by weighUnitPer as doubles: 0.500 with weighUnitPer
                        // 1.0 gives a quantity of 0.5. The result is rebuilt through toString.
                        orderGoods.goodsQty = BigDecimal((brushScale.toDouble() / orderGoods.weighUnitPer).toString())
                        checkPracticeAndDish(orderGoods,true)
                    }
                    return

                }else if(MMKVUtil.scaleSetting.mode == 1){
                    normalWeightDialog.showDialog(brushScale,goods.asOrderGoods())
                    return
                }
            }
        }

        val orderGoods = goods.asOrderGoods()
        // goodsPackage is the whole-number part of the quantity, so a minSaleQty of 1.5 gives 1.
        orderGoods.goodsQty = orderGoods.minSaleQty
        orderGoods.goodsPackage = orderGoods.goodsQty.toInt()
        if (goods.goodsType == GoodsType.ASSEMBLE_MASTER.value){
            // Set goods close any open practice panel before their combination flow starts.
            choosePracticeAndDishLayout.updateChooseGoodPracticeAndDish(null)
            chooseOrderGoodsCombination(orderGoods)
        }else if (goods.goodsType == GoodsType.TEMP.value){
            // The dialog's own block (addTemGoodsCallback) adds the confirmed goods.
            addTemGoodsDialog.showDialog(orderGoods)
        }else{
            checkPracticeAndDish(orderGoods,true)
        }
    }

    // region 右侧支付
    private fun initRightPayContent(binding : LayoutNormalMainRightPayBinding) {

        binding.orderViewModel = orderViewModel


        // Tapping an optional promotion goes through chooseOptionPromotion and its checks.
        val adapterOption = OptionsPromotionAdapter {
            chooseOptionPromotion(it)
        }
        binding.recyclerDiscountList.apply {
            itemAnimator = null
            adapter = adapterOption
            addItemDecoration(
                GridItemDecoration.Builder(context)
                    .horSize(12).verSize(12).build()
            )
        }
        // PromotionListHandler receives this layout and the adapter and is called with each new
        // list of optional promotions.
        orderViewModel.optionExecutePromotionData.observe(this, PromotionListHandler(binding, adapterOption))

        val subjectAdapter = SubjectListAdapter{
            chooseSubject(it)
        }
        binding.recyclerSubjectList.apply {
            adapter = subjectAdapter
            addItemDecoration(GapNoSpanItemDecoration(12f.dip2px().toInt()))
        }

        // Opens the dialog for editing the order's payments.
        binding.tvEditPaymentOrder.clicksFlow(lifecycleScope) {
            editPaymentOrderDialog.showDialog()
        }

        normalMainViewModel.subjectListData.observe(this) {
            subjectAdapter.submitList(it)
        }



        val orderSubjectDetailAdapter = OrderSubjectDetailAdapter {
            // A payment line other than a pay promotion cannot be cancelled while any pay-type
            // promotion is executed; for example, with a pay promotion in place, cancelling a cash
            // line only shows the not-cancel toast. Otherwise the single payment is cancelled with
            // an empty callback.
            if (it.promotionType != PromotionType.TYPE_PROMOTION_PAY.value && orderViewModel.executePromotionData.value?.any { item-> item.promotionType == PromotionType.TYPE_PROMOTION_PAY.value } == true){
                ToastUtil.warningToast(getString(R.string.not_cancel))
                return@OrderSubjectDetailAdapter
            }
            orderViewModel.cancelPayment(it) { }
        }
        binding.layoutPayDetail.recyclerOrderSubject.adapter = orderSubjectDetailAdapter


        orderViewModel.executePromotionData.observe(this, OrderSubjectDetailHandler(orderSubjectDetailAdapter, this))

        // A second observer of currentOrderData in initListener drives the LCD; this one only
        // forwards to the presentation view model.
        orderViewModel.currentOrderData.observe(this){
            presentationViewModel.currentOrderData.postValue(it)
        }


        binding.layoutPayDetail.tvCancel.clicksFlow(lifecycleScope) {

            // executeType is set to 2 only when some executed promotion is not a pay promotion;
            // the payments are then cancelled either way.
            if (orderViewModel.executePromotionData.value?.any{ item-> item.promotionType != PromotionType.TYPE_PROMOTION_PAY.value} == true){
                orderViewModel.currentOrder.executeType = 2
            }
            orderViewModel.cancelAllPayment(false)
        }


        // Whether the invoice option is offered depends on STATEMENT_INVOICE being "1".
        orderViewModel.isShowPrintInvoiceOption.value = normalMainViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.STATEMENT_INVOICE,"1")

        binding.cbPrintInvoice.setOnCheckedChangeListener { _, isChecked ->
            if (orderViewModel.coreServer.getBusinessParams(OrgBusinessParamsType.STATEMENT_INVOICE,"0") == "1"){
                orderViewModel.currentOrder.includeInvoiceQRPrint = if (isChecked) 1 else 0
            }
        }

        orderViewModel.printInvoiceCheckedLiveData.observe(this) {
            // Null counts as unchecked. Setting isChecked to a new state fires the checkbox
            // listener above, which writes the order flag again.
            binding.cbPrintInvoice.isChecked = it == true
        }


    }




    // endregion
    override fun initData() {
        // Loads on-account orders through the order view model, then the home data through the
        // main view model.
        orderViewModel.queryOnAccountOrder()
        normalMainViewModel.initData()
    }

    //forceVerifyPermission:是否校验功能权限
    fun dealFunction(item: FunctionItem, payCode: String = "", forceVerifyPermission: Boolean = true) {
        // Without the button permission, a temporary authorization dialog opens; on success it
        // calls back in with forceVerifyPermission = false, so only this check is skipped and
        // every check below still runs. The stash button retrieves while it shows its second
        // name, and retrieving is checked against its own permission.
        val permissionKey = if (item.btnKey == FUNCTION_STASH_ORDER.value && item.displayName != item.btnName) AllFunction.FUNCTION_EXTRACT_ORDER.value else item.btnKey
        if (forceVerifyPermission && !normalMainViewModel.coreServer.checkBtnPermission(permissionKey)) {
            tempAuthAccountDialog.showDialog(
                normalMainViewModel.coreServer.getBtnPermission(permissionKey),
                item.btnName
            ) {
                dealFunction(item, payCode, false)
            }
            return
        }
        // The add, subtract and quantity buttons built in initLeftContent take this path. Their
        // fixType picks the branch in changeGoodsNum, and they skip the empty-cart, coupon and
        // subject checks below.
        if (item.fixBtn) {
            changeGoodsNum(item.fixType)
            return
        }
        //必须加入购物车才可进行这些操作
        if (item.type == 1
            && item.btnKey != AllFunction.FUNCTION_ADD_GOODS_VOUCHER.value
            && !orderViewModel.hasGoods()
        ) {
            ToastUtil.warningToast("购物车为空")
            return
        }

        //不可使用平台券支付的功能
        if (orderViewModel.currentOrder.subjectList.any { subject -> subject.paySubjectCode == SubjectType.ORDERMARKET.subjectCode }) {
            if (item.btnKey == FUNCTION_PAY_COUPON.value) {
                ToastUtil.errorToast("订单已执行促销活动，不能使用平台券")
                return
            }
        }

        //校验科目是否启用
        if (item.type == 1 && item.btnName != "结账") {
            if (!orderViewModel.checkSubject(
                    paySubjectGroupCode = AllFunction.functionMap[item.btnKey]?.groupCode
                )
            ) {
                commonHintDialog.showDialog(
                    message = "${
                        AllFunction.functionMap[item.btnKey]?.groupName
                    }科目未启用"
                )
                return
            }
        }

        // The trailing lambda receives a function item from HomeFunctionUtil.dealFunction and
        // dispatches on its btnKey; keys not listed show an unsupported toast.
        HomeFunctionUtil.dealFunction(
            item,
            orderViewModel,
            normalMainViewModel,
            printerViewModel,
            this@NormalPosFragment
        ) { functionItem ->
            when (functionItem.btnKey) {
                //数量、称重
                FUNCTION_GOODS_CHANGE_NUM.value -> {
                    // Does nothing without a selected line. Weighed lines get the same
                    // scale-factor conversion and dialog choice as in changeGoodsNum; other lines
                    // open the quantity dialog.
                    orderViewModel.currentGoods?.apply {
                        val unitPer = if (MMKVUtil.scaleSetting.isEnable) weighUnitPer else 1.0
                        if (isWeight == 1) {
                            //称重模块：磅秤/电子秤
                            if (MMKVUtil.scaleSetting.isEnable && MMKVUtil.scaleSetting.mode == 0) {
                                showWeightDialog.showDialog(
                                    goodsQty.multiply(BigDecimal(unitPer.toString())),
                                    this,
                                    true,
                                )
                            } else {
                                normalWeightDialog.showDialog(
                                    goodsQty.multiply(BigDecimal(unitPer.toString())),
                                    this,
                                    true,
                                )
                            }
                        } else {
                            changeQtyDialog.showDialog()
                        }
                    }
                }
                //单品优惠/改价
                FUNCTION_GOODS_DISCOUNT.value -> {
                    // A disabled single-item discount subject stops with a hint before the
                    // discount dialog opens.
                    if (!orderViewModel.checkSubject(SubjectType.ORDERGOOD.subjectCode)) {
                        commonHintDialog.showDialog(
                            message = "单品优惠科目未启用"
                        )
                        return@dealFunction
                    }
                    goodsDiscountDialog.showDialog()
                }
                //整单优惠
                FUNCTION_ORDER_DISCOUNT.value -> {
                    // 口味未选
                    var practiceTips = ""
                    // Collects the names of lines whose side dishes or practices are incomplete,
                    // one per line separated by CRLF. The hint does not stop the discount: the
                    // subject check and discount dialog still follow.
                    orderViewModel.currentOrder.goodsList.filter { goods -> !(goods.needSideDishFull && goods.needPracticeFull) }
                        .forEachIndexed { _, orderGoodsModel ->
                            practiceTips += "${orderGoodsModel.goodsName}\r\n"
                        }
                    if (practiceTips.isNotEmpty())
                        commonHintDialog.showDialog(
                            title = "以下商品口味做法加料未选",
                            message = practiceTips
                        )

                    if (!orderViewModel.checkSubject(SubjectType.ORDERDISCOUNT.subjectCode)) {
                        commonHintDialog.showDialog(
                            message = "整单优惠科目未启用"
                        )
                        return@dealFunction
                    }
                    orderDiscountDialog.showDialog()
                }
                //挂单
                FUNCTION_STASH_ORDER.value -> {
                    extractOrderDialog.showDialog()
                }
                //做法
                FUNCTION_REQUIREMENT.value -> {
                    choosePractice()
                }
                //商品备注
                FUNCTION_GOODS_REMARK.value -> {
                    goodsRemarkDialog.showDialog()
                }
                //订单备注
                FUNCTION_ORDER_REMARK.value -> {
                    orderRemarkDialog.showDialog()
                }
                //商品赠送
                FUNCTION_GIVE_GOODS.value -> {
                    // Giving is refused when the selected line's panel is incomplete, when the
                    // gift subject is disabled, or when the line allows decimal quantities. Each
                    // refusal returns before the give dialog.
                    orderViewModel.currentGoods?.apply {
                        if (!needSideDishFull || !needPracticeFull) {
                            commonHintDialog.showDialog(
                                title = "当前商品口味做法加料未选",
                                message = "${this.goodsName}需设置口味做法和加料"
                            )
                            return@dealFunction
                        }
                    }
                    if (!orderViewModel.checkSubject(SubjectType.GIVEGOODS.subjectCode)) {
                        commonHintDialog.showDialog(
                            message = "商品赠送科目未启用"
                        )
                        return@dealFunction
                    }
                    orderViewModel.currentGoods?.apply {
                        if (isCanDecimal == 1) {
                            ToastUtil.errorToast("商品数量可以为小数时不能赠送")
                            return@dealFunction
                        }
                    }
                    goodsGiveDialog.showDialog()
                }
                //同步数据
                FUNCTION_SYNC_DATA.value -> {
                    // Shows a loading dialog, clears the stored update time, refreshes the printer
                    // list, then starts the basic data sync with SyncResultHandler.
                    loadingDialog.showDialog("开始同步中...", false, false)
                    MMKVUtil.updateTime = 0L
                    //同步本地数据
                    printerViewModel.getPrinterList()
                    // SyncResultHandler closes the loading dialog, shows the counts, then reloads the
                    // home data.
                    orderViewModel.syncBasicData(true, SyncResultHandler(this@NormalPosFragment))
                }
                //日结
                FUNCTION_DAILY_MODE.value -> {
                    // tomorrow is the store's real work date plus one day in yyyyMMdd. When
                    // daysBetween from tomorrow to today is above 1, settling stops with a toast.
                    // Otherwise a confirmation shows tomorrow reformatted with dashes and, on
                    // confirm, settles to it with forceSettle "0", printing the report for the old
                    // work date.
                    val today = Date().time.transToStringTime("yyyyMMdd")
                    val store = normalMainViewModel.coreServer.basicData.store()
                    val workDate = store.realWorkDate()
                    val tomorrow = workDate.addDay(1, outputPattern = "yyyyMMdd")
                    if (tomorrow.daysBetween(today) > 1) {
                        ToastUtil.warningToast("已是最新的营业日期")
                        return@dealFunction
                    }
                    commonHintDialog.showDialog(
                        0,
                        message = "日结后营业日期将变成${tomorrow.addDay(0, outputPattern = "yyyy-MM-dd")},确定日结吗?",
                        confirmText = "确定",
                        onConfirm = {
                            dailySettle(tomorrow, workDate, "0")
                        }
                    )
                }
                //支付方式处理代码块***************start
                //结算
                FUNCTION_PAY_SETTLE.value -> {
                    // Payment buttons below wrap their action in checkInputTableBrand, so the
                    // table number, the stock check and the coupon check come before any payment
                    // dialog.
                    settle()
                }
                //现金
                FUNCTION_PAY_CASH.value -> {
                    checkInputTableBrand {
                        ShowCashPaymentAction(this@NormalPosFragment).invoke()
                    }
                }
                //扫码购
                FUNCTION_PAY_SCAN.value -> {
                    // The payCode given to dealFunction (filled by autoPay for quick pay) is
                    // handed to the scan action.
                    checkInputTableBrand {
                        //判断是否收银
                        ShowScanPaymentAction(this@NormalPosFragment, payCode).invoke()
                    }
                }
                //会员
                FUNCTION_PAY_MEMBER.value -> {
                    checkInputTableBrand {
                        ShowMemberPaymentAction(this@NormalPosFragment).invoke()
                    }
                }
                //平台券
                FUNCTION_PAY_COUPON.value -> {
                    checkInputTableBrand {
                        ShowCouponConsumeAction(this@NormalPosFragment).invoke()
                    }
                }
                //挂账
                FUNCTION_PAY_SUPPLEMENT.value -> {
                    checkInputTableBrand {
                        ShowSupplementPaymentAction(this@NormalPosFragment).invoke()
                    }
                }
                //加菜（第三方券）输入券码
                FUNCTION_ADD_GOODS_VOUCHER.value -> {
                    // A null result from the voucher dialog does nothing; otherwise
                    // UpdatePracticeAndDishAction runs on the added line.
                    addGoodsByThirdCouponDialog.showDialog {
                        // The goods the coupon added become the selected line, so its practice and
                        // side-dish panel opens.
                        it?.let(UpdatePracticeAndDishAction(this@NormalPosFragment))
                    }
                }
                //************************支付方式处理代码块***************end
                //POS快速结账
                FUNCTION_QUICK_PAY.value -> {
                    // Switching the page LiveData lets whoever observes it replace this screen;
                    // nothing else changes here.
                    normalMainViewModel.pageTypeLiveData.value = NormalPage.QUICK_PAY
                }
                //备用金
                FUNCTION_PETTY_CASH.value -> {
                    pettyCashDialog.showDialog()
                }
                //换班
                FUNCTION_SHIFT_CLASSES.value -> {
                    // Without the shift-change parameter the page stays and a toast asks for the
                    // administrator.
                    if (!normalMainViewModel.coreServer.checkBusinessParams(
                            OrgBusinessParamsType.CHANGE_SHIFTS
                        )
                    ) {
                        ToastUtil.warningToast("暂未开启交班，请联系系统管理员！")
                        return@dealFunction
                    }
                    normalMainViewModel.pageTypeLiveData.value = NormalPage.SHIFT_CLASSES
                }
                //取消订单--重置堂食单单中
                FUNCTION_ORDER_CANCEL.value -> {
                    // Checking dine-in fires the takeout switch listener, which sets business type
                    // 3.
                    binding.layoutLeftShop.layoutTitle.rbDineIn.isChecked = true
                }
                //改价：设置销售价
                FUNCTION_CHANGE_PRICE.value -> {
                    // Without a selected line nothing happens and no toast is shown.
                    orderViewModel.currentGoods?.let {
                        changePriceDialog.showDialog()
                    }
                }
                FUNCTION_PRINT_BILL.value -> {
                    // The bill is printed from PrintBillAfterSaveCallback, only after the order is
                    // saved.
                    orderViewModel.saveOrder(onSuccess = PrintBillAfterSaveCallback(this@NormalPosFragment))
                }
                //挂单打印
                FUNCTION_HANG_ORDER_PRINT.value -> {
                    //检查是否有未打印的
                    val mCurrentOrder = orderViewModel.currentOrder
                    // Only lines with isPrinted == 0 are stock-checked with isSettle true.
                    // StockCheckResultHandler then receives the order and this same list.
                    val printList =
                        mCurrentOrder.goodsList.filter { goods -> goods.isPrinted == 0 }
                            .toMutableList()
                    orderViewModel.checkOrderStock(
                        true,
                        printList,
                        onSuccess = StockCheckResultHandler(this@NormalPosFragment, mCurrentOrder, printList)
                    )
                }
                //厨打
                FUNCTION_PRODUCTION_ORDER_PRINT.value -> {
                    val mCurrentOrder = orderViewModel.currentOrder
                    // Same selection as hang-order print. PrintKitchenAndUpdateOrderAction gets
                    // the list, and printKitchenGoods marks those lines printed.
                    val ctList = mCurrentOrder.goodsList.filter { goods -> goods.isPrinted == 0 }
                        .toMutableList()
                    orderViewModel.checkOrderStock(
                        true,
                        ctList,
                        onSuccess = PrintKitchenAndUpdateOrderAction(this@NormalPosFragment, mCurrentOrder, ctList)
                    )
                }
                else -> {
                    ToastUtil.warningToast("功能尚未支持")
                }
            }
        }
    }

    /**
     * 检查是否需要输入台号,需要时先弹框输入台号,之后检查库存
     *
     */
    private fun checkInputTableBrand(
        isSettle: Boolean = false,
        onSuccess: () -> Unit
    ) {
        // Without a table number, the dining count is computed unless the user must choose it,
        // then stock and coupon checks run. With a table number, the table dialog runs first. This
        // stock check always passes isSettle = true; the caller's isSettle only reaches the
        // coupon-verify action.
        if (!orderViewModel.needInputTable()) {
            if (!orderViewModel.needChooseDiningNumber()) {
                orderViewModel.currentOrder.dinnersNumber = orderViewModel.calculateDiningNumber()
            }
            //不需要选择
            checkStock(isSettle = true) {
                checkInputTableBrandStock(isSettle, onSuccess)
            }
            return
        }
        //需要选择台号
        if (normalMainViewModel.coreServer.getBusinessParams(
                OrgBusinessParamsType.TABLE_NO_ENTER_RULE, "0"
            ) == "0"
        ) {
            inputTableBrandDialog.showDialog {
                checkStock(isSettle = true) {
                    checkInputTableBrandDialogStock(isSettle, onSuccess)
                }
            }
        } else {
            customInputTableBrandDialog.showDialog {
                checkStock(isSettle = true) {
                    checkCustomInputTableBrandDialogStock(isSettle, onSuccess)
                }
            }
        }
    }


    /**
     * The three variants differ only in which action class they build; each gets isSettle,
     * onSuccess and this fragment, and runs it at once.
     */
    private fun checkInputTableBrandStock(isSettle: Boolean, onSuccess: () -> Unit) = FirstCouponVerifyAction(isSettle, onSuccess, this).invoke()
    private fun checkInputTableBrandDialogStock(isSettle: Boolean, onSuccess: () -> Unit) = TableBrandFirstCouponVerifyAction(isSettle, onSuccess, this).invoke()
    private fun checkCustomInputTableBrandDialogStock(isSettle: Boolean, onSuccess: () -> Unit) = CustomTableBrandFirstCouponVerifyAction(isSettle, onSuccess, this).invoke()

    /**
     * 选择当前菜品的做法
     */
    private fun choosePractice() {
        // A locked order returns quietly here, unlike changeGoodsNum, which shows a toast.
        if (orderViewModel.currentOrder.orderLock) {
            return
        }
        if (orderViewModel.currentGoods == null) {
            ToastUtil.errorToast(getString(R.string.hint_no_chose_goods))
            return
        }
        val goodsModel = orderViewModel.currentGoods!!
        // After practices are chosen, the panel is refreshed and the whole cart list is redrawn.
        allPracticeDialog.showDialog(goodsModel) {
            choosePracticeAndDishLayout.updateOrderGoodsPractice()
            orderGoodsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 选择套餐
     */
    private fun chooseOrderGoodsCombination(orderGoodsModel: OrderGoodsModel) {
        // The first lambda shows a title and message from the view model in a hint. The second
        // gets the add flag, the model and the combination groups, and the stock check uses the
        // original line, not the returned model.
        orderViewModel.choseGoodsCombination(orderGoodsModel, { title, content ->
            commonHintDialog.showDialog(title = title, message = content)
        }) { addMore, model, combinationGroupModels ->
            checkStock(model = orderGoodsModel, ops = {
                chooseOrderGoodsCombinationStock(addMore, model, combinationGroupModels)
            })
        }
    }

    /**
     * Decides through ShowCombinationOrAddGoodsAction whether to show the combination dialog or
     * add directly, based on isAdd.
     */
    private fun chooseOrderGoodsCombinationStock(isAdd: Boolean, goods: OrderGoodsModel, groups: List<GoodsCombinationGroupModel>) =
        ShowCombinationOrAddGoodsAction(isAdd, this, goods, groups).invoke()

    /**
     * Registers the loading, promotion-choice and LCD observers that react to the order and member
     * state.
     */
    override fun initListener() {

        orderViewModel.showLoading.observe(this) {
            // A non-empty text shows the loading dialog with it; an empty string closes the
            // dialog.
            if (it.isNotEmpty()) {
                loadingDialog.showDialog(it, false, false)
            } else {
                loadingDialog.dismiss()
            }
        }

        // Only gift promotions from this event are offered; chooseAddPriceGiftOptionPromotion
        // filters the list by type.
        orderViewModel.optionExecutePromotionDialogEvent.observe(this) {
            it?.let {
                chooseAddPriceGiftOptionPromotion(it, PromotionType.TYPE_PROMOTION_GIVE)
            }
        }

        // Sends the amount due to the customer LCD. A member or a first member payment record adds
        // a balance line. With a record, the balance is its gift balance plus its money balance:
        // 20 plus 80 shows 100. Without a record, the querying text is shown. A settled order, or
        // a zero or null order, queues the default text after the delay.
        orderViewModel.currentOrderData.observe(this) { model ->
            lcdMessageHandler.removeCallbacks(lcdMessageRunnable)
            if (model != null && model.orderShouldPayAmount > BigDecimal.ZERO) {
                val memberPayRecordIfFirst = orderViewModel.currentOrder.memberList.firstOrNull()
                if (orderViewModel.memberCardInfo.value != null || memberPayRecordIfFirst != null) {
                    val sumMoneyAndCash = if (memberPayRecordIfFirst != null) {
                        memberPayRecordIfFirst.transAfterGiveBalance.add(memberPayRecordIfFirst.transAfterMoneyBalance)
                    } else {
                        orderViewModel.memberCardInfo.value?.totalBalance ?: BigDecimal.ZERO
                    }
                    if (memberPayRecordIfFirst != null) {
                        orderViewModel.coreServer.sendMessage(
                            getString(
                                R.string.lcd_payment_amount,
                                orderViewModel.currentOrder.orderShouldPayAmount.transformPrice()
                            ),
                            getString(R.string.lcd_member_balance, sumMoneyAndCash.transformPrice())
                        )
                    } else {
                        orderViewModel.coreServer.sendMessage(
                            getString(
                                R.string.lcd_payment_amount,
                                orderViewModel.currentOrder.orderShouldPayAmount.transformPrice()
                            ),
                            getString(R.string.lcd_member_balance, getString(R.string.lcd_member_querying))
                        )
                    }
                } else {
                    orderViewModel.coreServer.sendMessage(orderViewModel.currentOrder.orderShouldPayAmount.transformPrice())
                }
                if (model.orderStatus == OrderStatus.SETTLED) {
                    lcdMessageHandler.postDelayed(
                        lcdMessageRunnable,
                        WELCOME_MESSAGE_DELAY
                    )
                }
            } else {
                lcdMessageHandler.postDelayed(
                    lcdMessageRunnable,
                    WELCOME_MESSAGE_DELAY
                )
            }
        }

        // Sends the same two-line LCD text when a member is set. When the member is cleared, it
        // shows the amount if above zero, else queues the default text.
        orderViewModel.memberCardInfo.observe(this) {
            lcdMessageHandler.removeCallbacks(lcdMessageRunnable)
            if (it != null) {
                val memberPayRecordIfFirst = orderViewModel.currentOrder.memberList.firstOrNull()
                if (memberPayRecordIfFirst != null) {
                    val sumMoneyAndCash =
                        memberPayRecordIfFirst.transAfterGiveBalance.add(memberPayRecordIfFirst.transAfterMoneyBalance)
                    orderViewModel.coreServer.sendMessage(
                        getString(
                            R.string.lcd_payment_amount,
                            orderViewModel.currentOrder.orderShouldPayAmount.transformPrice()
                        ),
                        getString(R.string.lcd_member_balance, sumMoneyAndCash.transformPrice())
                    )
                } else {
                    orderViewModel.coreServer.sendMessage(
                        getString(
                            R.string.lcd_payment_amount,
                            orderViewModel.currentOrder.orderShouldPayAmount.transformPrice()
                        ),
                        getString(R.string.lcd_member_balance, getString(R.string.lcd_member_querying))
                    )
                }
            } else {
                if (orderViewModel.currentOrder.orderShouldPayAmount > BigDecimal.ZERO) {
                    orderViewModel.coreServer.sendMessage(orderViewModel.currentOrder.orderShouldPayAmount.transformPrice())
                } else {
                    lcdMessageHandler.postDelayed(
                        lcdMessageRunnable,
                        WELCOME_MESSAGE_DELAY
                    )
                }
            }
        }

    }

    /**
     * 点单首页识别扫码，
     * 根据当前显示的弹框分发条码，没有弹框时自动适配加菜或者支付
     */
    fun autoPay(payCode: String) {
        // Logs each scanned code, then routes it by the first showing dialog in a fixed order:
        // member login, voucher goods, coupon, member payment, scan payment, gift card. Reading
        // isShowing creates a lazy dialog on first use.
        PosLogger.log("order", "点单首页识别条码：$payCode")
        //优先判断会员登录弹框
        if (memberLoginDialog.isShowing) {
            memberLoginDialog.queryMemberCardInfo(payCode)
            return
        }
        //三方券加菜弹框
        if (addGoodsByThirdCouponDialog.isShowing) {
            addGoodsByThirdCouponDialog.queryByScan(payCode)
            return
        }
        //券核销弹框
        if (couponConsumeDialog.isShowing) {
            couponConsumeDialog.queryByScan(payCode)
            return
        }
        //会员支付弹框
        if (memberPaymentDialog.isShowing) {
            memberPaymentDialog.queryMemberCardInfo(payCode)
            return
        }
        if (scanPaymentDialog.isShowing) {
            //支付
            scanPaymentDialog.checkInputScanCode(payCode, touchPay = true)
            return
        }
        //电子礼品卡核销
        if (eGiftCardPayDialog.isShowing) {
            eGiftCardPayDialog.queryByScan(payCode)
            return
        }
        //没有弹框且不是支付码时,认定加菜
        if (PaymentUtil.getScanManualType(payCode) == SubjectType.ERROR) {
            searchGoods(true, payCode)
            return
        }
        // Payment codes are used only when the quick pay parameter is on; otherwise the scan is
        // dropped.
        if (!normalMainViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.ORDER_QUICK_PAY)) {
            return
        }
        //开启快捷支付时直接进入扫码支付
        val cashierFunction = FunctionItem(
            1, AllFunction.FUNCTION_PAY_SCAN.value, "扫码支付"
        )
        // The scan payment function goes through dealFunction with the code, so the permission and
        // subject checks still apply.
        dealFunction(cashierFunction, payCode)
    }

    /**
     * The found goods go through addGoods with all its guards, and the search key is cleared
     * afterwards.
     */
    fun searchGoods(isTargetSearch: Boolean, content: String) {
        normalMainViewModel.searchGoods(content, isTargetSearch) {
            addGoods(it)
            normalMainViewModel.searchGoodKey.postValue("")
        }
    }

    private fun chooseOptionPromotion(promotion: ExecutePromotion) {
        // The selection is refused when currentOrder.canExecutePromotion() returns true; otherwise
        // executeType becomes 2 before dispatching.
        if (orderViewModel.currentOrder.canExecutePromotion()) {
            ToastUtil.warningToast("订单已部分支付，不可执行促销活动")
            return
        }
        orderViewModel.currentOrder.executeType = 2
        // Gift and add-price promotions open the goods picker, and preferential pay opens its own
        // dialog. Any other type is recorded in executeHistoryPromotion and executed immediately.
        if (promotion.promotionType == PromotionType.TYPE_PROMOTION_GIVE.value) {
            chooseAddPriceGiftOptionPromotion(listOf(promotion), PromotionType.TYPE_PROMOTION_GIVE)
        } else if (promotion.promotionType == PromotionType.TYPE_PROMOTION_ADD_PRICE.value) {
            chooseAddPriceGiftOptionPromotion(listOf(promotion), PromotionType.TYPE_PROMOTION_ADD_PRICE)
        } else if (promotion.promotionType == PromotionType.TYPE_PROMOTION_PREFERENTIAL_PAY.value) {
            preferentialPayDialog.showDialog(promotion)
        } else {
            orderViewModel.executeHistoryPromotion.add(promotion)
            orderViewModel.executePromotion()
        }
    }

    /**
     * 加价购，商品买赠选品
     */
    private fun chooseAddPriceGiftOptionPromotion(
        optionPromotion: List<ExecutePromotion>,
        promotionType: PromotionType
    ) {
        // Keeps only promotions of the requested type, so a mixed list yields just gifts or just
        // add-price items; an empty result opens nothing.
        val giveAddPricePromotion =
            optionPromotion.filter { it.promotionType == promotionType.value }
        if(giveAddPricePromotion.isNotEmpty()){
            addPriceGiftGoodsDialog.showDialog(giveAddPricePromotion.toMutableList(), promotionType)
        }
    }

    /**
     *  选择支付方式
     */
    private fun chooseSubject(subject: SubjectModel) {
        // Maps a subject's group code to a payment dialog. Inside the member card group, the
        // member gift card code goes to the gift card dialog; unmatched groups open the
        // other-payment dialog with the subject.
        when (subject.paySubjectGroupCode) {
            //现金支付
            SubjectGroupType.cash.groupCode -> {
                cashPaymentDialog.showDialog()
            }
            //扫码付
            SubjectGroupType.scanCardPay.groupCode -> {
                scanPaymentDialog.showDialog()
            }
            //会员付
            SubjectGroupType.membershipCard.groupCode -> {
                if(
                   subject.paySubjectCode == SubjectType.MEMBER_GIFT_CARD.subjectCode
                ) {
                    eGiftCardPayDialog.showDialog()//会员礼品卡支付
                }else{
                    memberPaymentDialog.showDialog(orderViewModel.memberCardInfo.value)
                }
            }
            //优惠券付
            SubjectGroupType.coupon.groupCode -> {
                couponConsumeDialog.showDialog()
            }
            //人工补单
            SubjectGroupType.manualsupplement.groupCode -> {
                supplementPaymentDialog.showDialog()
            }
            //储值卡付
            SubjectGroupType.voucher.groupCode -> {
                voucherPayDialog.showDialog() //储值卡，礼品券付款
            }
            //客扫B
            SubjectGroupType.cScanBPay.groupCode -> {
                customerScanPaymentDialog.showDialog()
            }
            else -> {
                otherPaymentDialog.showDialog(subject)
            }
        }
    }

    /**
     * 继续加菜
     * @param isShowHintDialog 是否显示提示框
     */
    fun continueAddGoods(isShowHintDialog: Boolean = true) {
        // Always resets skipScanQueryMember to false. With no payments made, everything is
        // cancelled and the promotion cache is cleared without asking. With payments, the confirm
        // dialog appears unless isShowHintDialog is false.
        val currentOrder = orderViewModel.currentOrder
        orderViewModel.skipScanQueryMember.value = false  //不跳过会员查询
        if (!currentOrder.hasPaying()) {
            orderViewModel.cancelAllPayment(true) {
               orderViewModel.clearPromotionCache()
            }
            return
        }
        if (isShowHintDialog) {
            commonHintDialog.showDialog(
                0,
                message = "确定继续加菜吗？如已产生支付将一并撤销"
            ) {
                orderViewModel.cancelAllPayment(true)
            }
        } else {
            orderViewModel.cancelAllPayment(true)
        }
    }

    /**
     * 厨打商品
     */
    fun printKitchenGoods(
        currentOrder: OrderModel,
        goodsNeedPrint: List<OrderGoodsModel>
    ) {
        // Stamps the order with server time before printing. The lines are marked printed right
        // after printOrder is called, so a later kitchen print skips them.
        currentOrder.orderCreateTime = ServerTimeUtil.getCurrentTimeMillis()
        printerViewModel.printOrder(currentOrder, 7)
        goodsNeedPrint.forEach {
            it.isPrinted = 1
        }
    }

    override fun onDestroy() {
        // Removes any queued LCD runnable; it calls getString, which needs the fragment to still
        // be attached.
        lcdMessageHandler.removeCallbacks(lcdMessageRunnable)
        super.onDestroy()
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all state comes from the shared view models.
         */
        fun newInstance(): NormalPosFragment {
            return NormalPosFragment()
        }
    }
}
