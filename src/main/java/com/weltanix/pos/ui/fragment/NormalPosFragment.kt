package com.weltanix.pos.ui.fragment

import android.os.Handler
import androidx.lifecycle.ViewModelProvider
import com.elvishew.xlog.XLog
import com.weltanix.pos.adapter.GoodsNumberPadAdapter
import com.weltanix.pos.adapter.HomeFunctionAdapter
import com.weltanix.pos.adapter.OrderGoodsAdapter
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentNormalPosBinding

/**
 * Unchecked cast warnings are suppressed for the whole class.
 */
@Suppress("UNCHECKED_CAST")
class NormalPosFragment : BaseDataBindingFragment<FragmentNormalPosBinding>() {

    /**
     * Exposed as a plain field so Java callers read and write it without accessors.
     */
    @JvmField
    var isTargetSearch = false

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; first
     * access before attach throws from requireActivity().
     */
    private val normalMainViewModel: NormalMainViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory(requireActivity(), NormalMainViewModel::class.java))[NormalMainViewModel::class.java]
    }

    private val orderViewModel: OrderViewModel by lazy {
        val factory = ViewModelFactory(requireActivity(), OrderViewModel::class.java)
        ViewModelProvider(requireActivity(), factory)[OrderViewModel::class.java]
    }
    private val printerViewModel: PrinterViewModel by lazy {
        val factory = ViewModelFactory(requireActivity(), PrinterViewModel::class.java)
        ViewModelProvider(requireActivity(), factory)[PrinterViewModel::class.java]
    }
    private val scaleViewModel: ScaleViewModel by lazy {
        val factory = ViewModelFactory(requireActivity(), ScaleViewModel::class.java)
        ViewModelProvider(requireActivity(), factory)[ScaleViewModel::class.java]
    }
    private val presentationViewModel by lazy {
        val factory = ViewModelFactory(requireActivity(),PresentationViewModel::class.java)
        ViewModelProvider(requireActivity(),factory)[PresentationViewModel::class.java]
    }

    /**
     * Each dialog is built on first use and the same instance is shown again afterwards.
     */
    private val cashPaymentDialog by lazy { CashPaymentDialog() }
    private val scanPaymentDialog by lazy { ScanPaymentDialog() }
    private val memberPaymentDialog by lazy { MemberPaymentDialog() }
    private val voucherPayDialog by lazy { VoucherPayDialog() }
    private val memberLoginDialog by lazy { MemberLoginDialog() }
    private val changeQtyDialog by lazy { ChangeQtyDialog() }
    private val extractOrderDialog by lazy { ExtractOrderDialog() }
    private val addPriceGiftGoodsDialog by lazy { AddPriceGiftGoodsDialog() }
    private val preferentialPayDialog by lazy { PreferentialPayDialog() }
    private val orderDiscountDialog by lazy { OrderDiscountDialog() }
    private val goodsDiscountDialog by lazy { GoodsDiscountDialog() }
    private val moreFunctionDialog by lazy { MoreFunctionDialog() }
    private val tempAuthAccountDialog by lazy { TempAuthAccountDialog() }
    private val orderRemarkDialog by lazy { OrderRemarkDialog() }
    private val goodsRemarkDialog by lazy { GoodsRemarkDialog() }
    private val goodsGiveDialog by lazy { GoodsGiveDialog() }
    private val supplementPaymentDialog by lazy { SupplementPaymentDialog() }
    private val combinationGoodsDialog by lazy { CombinationGoodsDialog() }
    private val couponConsumeDialog by lazy { CouponConsumeDialog() }
    private val inputTableBrandDialog by lazy { InputTableBrandDialog() }
    private val customInputTableBrandDialog by lazy { CustomInputTableBrandDialog() }
    private val otherPaymentDialog by lazy { OtherPaymentDialog() }
    private val commonHintDialog by lazy { CommonHintDialog() }
    private val addGoodsByThirdCouponDialog by lazy { AddGoodsByThirdCouponDialog() }
    private val firstCouponVerifyDialog by lazy { FirstCouponVerifyDialog() }
    private val showWeightDialog by lazy { ShowWeightDialog() }
    private val normalWeightDialog by lazy { NormalWeightDialog() }
    private val allPracticeDialog by lazy { AllPracticeDialog() }
    private val pettyCashDialog by lazy { PettyCashDialog() }
    private val customerScanPaymentDialog by lazy { CustomerScanPaymentDialog() }
    /**
     * Needs a context, so it must not be touched before the fragment is attached; once built, the
     * same view is reused.
     */
    private val choosePracticeAndDishLayout by lazy { ChoosePracticeAndDishLayout(requireContext()) }
    private val addTemGoodsDialog by lazy { AddTemGoodsDialog() }
    private val changePriceDialog by lazy { ChangePriceDialog() }
    private val editPaymentOrderDialog by lazy { EditPaymentOrderDialog() }
    private val eGiftCardPayDialog by lazy { EGiftCardPayDialog() }

    private var fontModel = 0

    companion object {
        fun newInstance(): NormalPosFragment {
            return NormalPosFragment()
        }
    }

    /**
     * Null until the adapters are assigned, so every use must handle null.
     */
    private var orderGoodsAdapter: OrderGoodsAdapter? = null
    private var goodsNumberPadAdapter: GoodsNumberPadAdapter? = null
    private var controlAdapter: HomeFunctionAdapter? = null

    /**
     * LCD广告机欢迎语延时处理
     */
    private val WELCOME_MESSAGE_DELAY = 1500L

    /**
     * LCD广告机欢迎语延时处理
     */
    private val lcdMessageHandler = Handler()

    /**
     * LCD广告机欢迎语内容
     */
    private val lcdMessageRunnable = Runnable {
        // Only UnsatisfiedLinkError is caught, so on devices without the native library the
        // welcome message is logged and skipped, while other exceptions still propagate.
        try {
            // Integer division truncates the display time: 1500 / 1000 gives 1 second, and any
            // delay under 1000 ms would give 0.
            VF5ProNativePrinterManager.displayLcdMessage(
                LoginInfo.getInstance().fullPosName,
                "Welcome",
                WELCOME_MESSAGE_DELAY.toInt() /1000
            )
        } catch (e: UnsatisfiedLinkError) {
            // VF5Pro原生库未加载或设备不支持原生功能
            XLog.d(e.message)
        }
    }
}
