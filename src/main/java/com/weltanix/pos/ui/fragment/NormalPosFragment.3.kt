package com.weltanix.pos.ui.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.weltanix.lib_base.extension.format
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.pos.R
import com.weltanix.pos.adapter.HomeFunctionAdapter
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentNormalPosBinding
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
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.OrderViewModel
import com.weltanix.pos.viewmodel.PresentationViewModel
import com.weltanix.pos.viewmodel.PrinterViewModel
import com.weltanix.pos.viewmodel.ScaleViewModel

class NormalPosFragment :
    BaseDataBindingFragment<FragmentNormalPosBinding>() {

    /**
     * ViewModelProvider(this) scopes each view model to this fragment, so these instances are not
     * shared with the activity.
     */
    private val normalMainViewModel: NormalMainViewModel by lazy {
        ViewModelProvider(this)[NormalMainViewModel::class.java]
    }
    private val orderViewModel: OrderViewModel by lazy {
        ViewModelProvider(this)[OrderViewModel::class.java]
    }
    private val printerViewModel: PrinterViewModel by lazy {
        ViewModelProvider(this)[PrinterViewModel::class.java]
    }
    private val scaleViewModel: ScaleViewModel by lazy {
        ViewModelProvider(this)[ScaleViewModel::class.java]
    }
    private val presentationViewModel: PresentationViewModel by lazy {
        ViewModelProvider(this)[PresentationViewModel::class.java]
    }
    /**
     * Dialogs are built on first use. requireContext() throws if the fragment is not attached at
     * that moment, so first access must happen while it is attached.
     */
    private val cashPaymentDialog: CashPaymentDialog by lazy { CashPaymentDialog(requireContext()) }
    private val scanPaymentDialog: ScanPaymentDialog by lazy { ScanPaymentDialog(requireContext()) }
    private val memberPaymentDialog: MemberPaymentDialog by lazy { MemberPaymentDialog(requireContext()) }
    private val voucherPayDialog: VoucherPayDialog by lazy { VoucherPayDialog(requireContext()) }
    private val memberLoginDialog: MemberLoginDialog by lazy { MemberLoginDialog(requireContext()) }
    private val changeQtyDialog: ChangeQtyDialog by lazy { ChangeQtyDialog(requireContext()) }
    private val extractOrderDialog: ExtractOrderDialog by lazy { ExtractOrderDialog(requireContext()) }
    private val addPriceGiftGoodsDialog: AddPriceGiftGoodsDialog by lazy {
        AddPriceGiftGoodsDialog(requireContext())
    }
    private val preferentialPayDialog: PreferentialPayDialog by lazy {
        PreferentialPayDialog(requireContext())
    }
    private val orderDiscountDialog: OrderDiscountDialog by lazy {
        OrderDiscountDialog(requireContext())
    }
    private val goodsDiscountDialog: GoodsDiscountDialog by lazy {
        GoodsDiscountDialog(requireContext())
    }
    private val moreFunctionDialog: MoreFunctionDialog by lazy {
        MoreFunctionDialog(requireContext())
    }
    private val tempAuthAccountDialog: TempAuthAccountDialog by lazy {
        TempAuthAccountDialog(requireContext())
    }
    private val orderRemarkDialog: OrderRemarkDialog by lazy { OrderRemarkDialog(requireContext()) }
    private val goodsRemarkDialog: GoodsRemarkDialog by lazy { GoodsRemarkDialog(requireContext()) }
    private val goodsGiveDialog: GoodsGiveDialog by lazy { GoodsGiveDialog(requireContext()) }
    private val supplementPaymentDialog: SupplementPaymentDialog by lazy {
        SupplementPaymentDialog(requireContext())
    }
    private val combinationGoodsDialog: AddCombinationGoodsDialog by lazy {
        AddCombinationGoodsDialog(requireContext())
    }
    private val couponConsumeDialog: CouponConsumeDialog by lazy {
        CouponConsumeDialog(requireContext())
    }
    private val inputTableBrandDialog: InputTableBrandDialog by lazy {
        InputTableBrandDialog(requireContext())
    }
    private val customInputTableBrandDialog: CustomInputTableBrandDialog by lazy {
        CustomInputTableBrandDialog(requireContext())
    }
    private val otherPaymentDialog: OtherPaymentDialog by lazy {
        OtherPaymentDialog(requireContext())
    }
    private val commonHintDialog: CommonHintDialog by lazy { CommonHintDialog(requireContext()) }
    private val addGoodsByThirdCouponDialog: AddGoodsByThirdCouponDialog by lazy {
        AddGoodsByThirdCouponDialog(requireContext())
    }
    private val showWeightDialog: ShowWeightDialog by lazy { ShowWeightDialog(requireContext()) }
    private val firstCouponVerifyDialog: FirstCouponVerifyDialog by lazy {
        FirstCouponVerifyDialog(requireContext())
    }
    private val normalWeightDialog: NormalWeightDialog by lazy {
        NormalWeightDialog(requireContext())
    }
    private val allPracticeDialog: AllPracticeDialog by lazy { AllPracticeDialog(requireContext()) }
    private val pettyCashDialog: PettyCashDialog by lazy { PettyCashDialog(requireContext()) }
    private val customerScanPaymentDialog: CustomerScanPaymentDialog by lazy {
        CustomerScanPaymentDialog(requireContext())
    }
    private val choosePracticeAndDishLayout: ChoosePracticeAndDishLayout by lazy {
        ChoosePracticeAndDishLayout(requireContext())
    }
    private val addTemGoodsDialog: AddTempGoodsDialog by lazy {
        AddTempGoodsDialog(requireContext())
    }
    private val changePriceDialog: ChangeSalePriceDialog by lazy {
        ChangeSalePriceDialog(requireContext())
    }
    private val editPaymentOrderDialog: EditPaymentOrderDialog by lazy {
        EditPaymentOrderDialog(requireContext())
    }
    private val eGiftCardPayDialog: EGiftCardPayDialog by lazy {
        EGiftCardPayDialog(requireContext())
    }

    /**
     * This must be assigned before goodsSelectData first emits. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controlAdapter: HomeFunctionAdapter
    override fun initView() {
        orderViewModel.observe(lifecycle)
        // The last order is forwarded to the presentation view model. postValue hands it over
        // asynchronously, so that side may see the value slightly later.
        orderViewModel.lastOrder.observe(this as LifecycleOwner) {
            presentationViewModel.lastOrder.postValue(it)
        }
        binding.apply {
            // Data-binding expressions that read LiveData only update when a lifecycle owner is
            // set.
            lifecycleOwner = this@NormalPosFragment
            viewModel = normalMainViewModel
            //初始化左部布局内容
            initLeftContent(layoutLeftShop)
            //初始化右部中间商品布局内容
            initRightGoodContent(layoutRightContent)
            //初始化右部支付按钮布局内容
            initRightPayContent(layoutRightPay)
        }
        orderViewModel.goodsSelectData.observe(this as LifecycleOwner) {
            // The adapter is refreshed before the null check, so function buttons also update when
            // the selection is cleared.
            controlAdapter.update(orderViewModel.currentGoods)
            // A null selection means no goods are selected, so the quantity shows zero.
            if (it == null) {
                binding.layoutLeftShop.tvFunctionQty.text = getString(R.string.base_zero_int)
            } else {
                // Weighed goods show every significant decimal of the quantity, so 1.500 is
                // displayed as "1.5" and 0.250 as "0.25".
                binding.layoutLeftShop.tvFunctionQty.text = if (it.isWeight() == 1) {
                    it.goodsQty.format(it.goodsQty.stripTrailingZeros().scale())
                } else {
                    // Decimal-capable goods show decimals only when the quantity is fractional:
                    // 2.000 strips to scale 0 and shows "2", while 1.50 shows "1.5". The scale > 0
                    // check keeps whole numbers from using a zero or negative scale.
                    if (it.isCanDecimal() == 1 && it.goodsQty.stripTrailingZeros().scale() > 0) {
                        it.goodsQty.format(it.goodsQty.stripTrailingZeros().scale())
                    } else {
                        // Goods that are neither weighed nor decimal-capable always show a whole
                        // number.
                        it.goodsQty.format(0)
                    }
                }
                // The font shrinks as the text grows so it fits the quantity slot: "12" uses 18f,
                // "12.345" (6 characters) uses 16f, and "1234.567" uses 11f.
                binding.layoutLeftShop.tvFunctionQty.textSize =
                    if (binding.layoutLeftShop.tvFunctionQty.text.length <= 3) 18f
                    else if (binding.layoutLeftShop.tvFunctionQty.text.length <= 6) 16f
                    else 11f
            }

        }

        // With the imprest function on, a user who has no petty cash recorded is asked for it when
        // the view opens.
        if (normalMainViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.IMPREST_FUNCTION)) {
            if (normalMainViewModel.coreServer.basicData.user().pettyCash == null) {
                pettyCashDialog.showDialog()
            }
        }

        if (normalMainViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.DAILY_MODE)) {
            //判断是否需要日结
            normalMainViewModel.queryDailySettle {
                // A one-day gap and a gap of two or more days open different hint dialogs (type 0
                // and type 1) with different confirm labels. A gap of 0 or less prompts nothing.
                // Both paths settle the same work date without forcing ("0").
                if (it.dailySettleDiffDays == 1) {
                    commonHintDialog.showDialog(
                        0,
                        content = it.dailySettleTip,
                        sureHint = "确定",
                        sureCallback = {
                            dailySettle(it.workDate, it.workDate, "0")
                        }
                    )
                } else if (it.dailySettleDiffDays >= 2) {
                    commonHintDialog.showDialog(
                        1,
                        content = it.dailySettleTip,
                        sureHint = "确定日结",
                        sureCallback = {
                            dailySettle(it.workDate, it.workDate, "0")
                        }
                    )
                }
            }
        }
    }

    /**
     * Failure: the loading dialog is closed and the message is shown in a hint dialog. Success:
     * the loading dialog is closed, a toast is shown, and the report is printed for oldWorkDate.
     */
    private fun dailySettle(toWorkDate: String, oldWorkDate: String, forceSettle: String) {
        loadingDialog.showDialog(
            "日结中...",
            false,
            false,
            false
        )
        normalMainViewModel.dailySettle(toWorkDate, forceSettle, {
            loadingDialog.dismiss()
            // The loading dialog is dismissed first so it does not cover the error hint.
            commonHintDialog.showDialog(content = it)
        }, {
            loadingDialog.dismiss()
            ToastUtil.successToast(it)
            orderViewModel.payRepository.printDailySettleReport(
                oldWorkDate
            )
        })
    }

}
