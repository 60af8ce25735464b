package com.weltanix.pos.ui.fragment

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.viewModels
import com.weltanix.pos.R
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
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.OrderViewModel
import com.weltanix.pos.viewmodel.PresentationViewModel
import com.weltanix.pos.viewmodel.PrinterViewModel
import com.weltanix.pos.viewmodel.ScaleViewModel

/**
 * Point-of-sale screen. It shares its view models with the activity, creates its dialogs on first
 * use and keeps one of each for the fragment's lifetime.
 */
class NormalPosFragment : BaseDataBindingFragment<FragmentNormalPosBinding>() {

    // View models are shared with the hosting activity
    private val normalMainViewModel: NormalMainViewModel by viewModels({ requireActivity() })
    private val orderViewModel: OrderViewModel by viewModels({ requireActivity() })
    private val printerViewModel: PrinterViewModel by viewModels({ requireActivity() })
    private val scaleViewModel: ScaleViewModel by viewModels({ requireActivity() })
    private val presentationViewModel: PresentationViewModel by viewModels({ requireActivity() })

    /**
     * Every lazy dialog is built on first access with the activity as context. It must first be
     * read while attached, and the same instance is then reused for each later show.
     */
    private val cashPaymentDialog: CashPaymentDialog by lazy {
        CashPaymentDialog(requireActivity())
    }
    private val scanPaymentDialog: ScanPaymentDialog by lazy {
        ScanPaymentDialog(requireActivity())
    }
    private val memberPaymentDialog: MemberPaymentDialog by lazy {
        MemberPaymentDialog(requireActivity())
    }
    private val voucherPayDialog: VoucherPayDialog by lazy {
        VoucherPayDialog(requireActivity())
    }
    /**
     * Results come back through the member method reference, so the callback sees this fragment's
     * current view models.
     */
    private val memberLoginDialog by lazy {
        MemberLoginDialog(requireActivity(), ::memberLoginCallback)
    }
    private val changeQtyDialog by lazy {
        ChangeQtyDialog(requireActivity())
    }
    private val extractOrderDialog by lazy {
        ExtractOrderDialog(requireActivity())
    }
    private val addPriceGiftGoodsDialog: AddPriceGiftGoodsDialog by lazy {
        AddPriceGiftGoodsDialog(requireActivity())
    }
    private val preferentialPayDialog: PreferentialPayDialog by lazy {
        PreferentialPayDialog(requireActivity())
    }
    private val orderDiscountDialog by lazy {
        OrderDiscountDialog(requireActivity()) { }
    }
    private val goodsDiscountDialog by lazy {
        GoodsDiscountDialog(requireActivity())
    }
    private val moreFunctionDialog by lazy {
        MoreFunctionDialog(requireActivity(), ::moreFunctionCallback)
    }
    private val tempAuthAccountDialog by lazy {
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
    private val supplementPaymentDialog by lazy {
        SupplementPaymentDialog(requireActivity())
    }
    private val combinationGoodsDialog by lazy {
        AddCombinationGoodsDialog(requireActivity())
    }
    private val couponConsumeDialog by lazy {
        CouponConsumeDialog(requireActivity())
    }
    private val inputTableBrandDialog by lazy {
        InputTableBrandDialog(requireActivity())
    }
    private val customInputTableBrandDialog by lazy {
        CustomInputTableBrandDialog(requireActivity())
    }
    private val otherPaymentDialog: OtherPaymentDialog by lazy {
        OtherPaymentDialog(requireActivity())
    }
    private val commonHintDialog: CommonHintDialog by lazy {
        CommonHintDialog(requireActivity())
    }
    private val addGoodsByThirdCouponDialog: AddGoodsByThirdCouponDialog by lazy {
        AddGoodsByThirdCouponDialog(requireActivity())
    }
    private val firstCouponVerifyDialog: FirstCouponVerifyDialog by lazy {
        FirstCouponVerifyDialog(requireActivity())
    }
    /**
     * The two weight dialogs report to separate callbacks. Edit each callback on its own.
     */
    private val showWeightDialog by lazy {
        ShowWeightDialog(requireActivity(), ::showWeightCallback)
    }
    private val normalWeightDialog by lazy {
        NormalWeightDialog(requireActivity(), ::normalWeightCallback)
    }
    private val allPracticeDialog: AllPracticeDialog by lazy {
        AllPracticeDialog(requireActivity())
    }
    private val pettyCashDialog: PettyCashDialog by lazy {
        PettyCashDialog(requireActivity())
    }
    private val customerScanPaymentDialog: CustomerScanPaymentDialog by lazy {
        CustomerScanPaymentDialog(requireActivity())
    }
    /**
     * This layout is built in code from the activity context rather than taken from the binding,
     * so it is not part of the inflated view tree until added.
     */
    private val choosePracticeAndDishLayout: ChoosePracticeAndDishLayout by lazy {
        ChoosePracticeAndDishLayout(requireActivity())
    }
    private val addTemGoodsDialog by lazy {
        AddTempGoodsDialog(requireActivity(), ::addTemGoodsCallback)
    }
    private val changePriceDialog by lazy {
        ChangeSalePriceDialog(requireActivity())
    }
    private val editPaymentOrderDialog: EditPaymentOrderDialog by lazy {
        EditPaymentOrderDialog(requireActivity())
    }
    private val eGiftCardPayDialog: EGiftCardPayDialog by lazy {
        EGiftCardPayDialog(requireActivity())
    }

    /**
     * The delay is in milliseconds, so 3000L means 3 seconds.
     */
    private val WELCOME_MESSAGE_DELAY = 3000L

    /**
     * This handler is bound to the main looper, so posted runnables run on the UI thread. Removing
     * a pending runnable has to go through this same handler.
     */
    private val lcdMessageHandler = Handler(Looper.getMainLooper())

    // Shows the default text on the customer LCD
    private val lcdMessageRunnable = Runnable {
        orderViewModel.coreServer.sendMessage(getString(R.string.lcd_default))
    }
}
