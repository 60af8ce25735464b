/*
 * Runs cash checkout in a dialog that the user cannot cancel by touching outside or pressing back,
 * on top of the activity-scoped OrderViewModel. showDialog applies wipe-zero, then fills both
 * amounts with the order's unpaid amount and posts suggested cash values to the list. Number-pad
 * input sets unPaidAmountData, which is combined with paidAmountData into the change shown on the
 * checkout button. cashPay sends the input and the change to cashPayment. dismissDialog resets the
 * amounts and cancels wipe-zero unless the payment succeeded.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.combineLiveData
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.util.PaymentUtil
import com.weltanix.pos.R
import com.weltanix.pos.adapter.CashPaymentEnumAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogCashPaymentBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.BigNumberPadView
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * 现金支付
 */
class CashPaymentDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogCashPaymentBinding
    internal val orderViewModel: OrderViewModel
    /**
     * Set on every showDialog call; only the close button reads it.
     */
    private var isFromHome = false //来源

    init {
        val activity = context.asActivity()
        // Scoped to the host activity, so this dialog works on the same order state as that
        // activity's other users of OrderViewModel.
        orderViewModel = ViewModelProvider(
            activity,
            ViewModelProvider.NewInstanceFactory()
        )[OrderViewModel::class.java]
    }

    //现金建议金额列表
    internal val cashPaymentEnumList = MutableLiveData<List<BigDecimal>>(mutableListOf())
    //输入的支付金额
    var unPaidAmountData = MutableLiveData(BigDecimal.ZERO)
    //订单待付金额
    var paidAmountData = MutableLiveData(BigDecimal.ZERO)
    //找零金额
    private val changeAmountData = combineLiveData(unPaidAmountData, paidAmountData) { u, p ->
        if (p >= u) BigDecimal.ZERO else p.subtract(u).abs().setScale(2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding and observers are created here on the first show, which is why showDialog calls
        // show before writing any amounts.
        binding = DialogCashPaymentBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.apply {
            lifecycleOwner = this@CashPaymentDialog
            //关闭
            ivClose.clicksFlow(lifecycleScope) {
                if (isFromHome) {
                    // The all check is also true for an empty subject list, so in that case every
                    // payment is cancelled as well.
                    val currentOrderSubjectList = orderViewModel.currentOrder.subjectList
                    // 仅有订单营销科目时撤销全部支付
                    if (currentOrderSubjectList.all { it.paySubjectCode == SubjectType.ORDERMARKET.subjectCode }) {
                        orderViewModel.cancelAllPayment(true)
                    }
                }
                // Closing uses the default cancelWipeZero of true, so any wipe-zero applied on
                // open is undone.
                dismissDialog()
            }

            //结账
            btnFinishPay.clicksFlow(lifecycleScope) {
                cashPay()
            }
            bigNumberView.onInputListener = object : BigNumberPadView.OnInputListener {
                override fun onChanged(input: String) {
                    // Each pad change replaces the input amount, which also recomputes
                    // changeAmountData and the button text.
                    unPaidAmountData.value = BigDecimal(input)
                }
            }
            //选中实收金额
            val cashPaymentAdapter =
                CashPaymentEnumAdapter { amount -> bigNumberView.setInputValue(amount);cashPay() }
            recyclerCashEnum.apply {
                adapter = cashPaymentAdapter
                itemAnimator = null
            }
            //建议金额回调
            cashPaymentEnumList.observe(this@CashPaymentDialog) {
                // The current due amount goes with the list. setAmountData sets paidAmountData
                // before posting the list, so this value is already up to date.
                cashPaymentAdapter.submitCashList(it, paidAmountData.value ?: BigDecimal.ZERO)
            }
            //支付金额
            unPaidAmountData.observe(this@CashPaymentDialog) {
                tvCash.text = it.transform()
            }
            //待付金额
            paidAmountData.observe(this@CashPaymentDialog) {
                tvCashReceive.text = context.getString(R.string.dialog_cash_receive, it.transform())
            }
            //找零金额
            changeAmountData.observe(this@CashPaymentDialog) { change ->
                btnFinishPay.buildSpannableString {
                    addText("结账 ") { setStyle(Typeface.BOLD);setScale(0.8f) }
                    addText("(找零¥") { setScale(0.6f);setStyle(Typeface.NORMAL) }
                    // Change is zero when paidAmountData is at least the input, otherwise the
                    // difference at scale 2; for example, due 87.50 and input 100 gives 12.50.
                    addText(change.transform()) { setStyle(Typeface.BOLD) }
                    addText(")") { setScale(0.6f);setStyle(Typeface.NORMAL) }
                }
            }
        }
    }


    /**
     * 现金支付
     */
    internal fun cashPay() {
        // An order that is already settled just closes the dialog without taking a payment.
        if (orderViewModel.isSettle()) {
            dismissDialog()
            return
        }
        if (unPaidAmountData.value?.compareTo(BigDecimal.ZERO) == 0) {
            ToastUtil.errorToast("支付金额不能为0")
            return
        }
        loadingDialog.showDialog("正在结账...")
        // The callback flag decides the cleanup. On false, updateShopPay runs and wipe-zero is
        // cancelled on dismiss. On true, wipe-zero is kept.
        orderViewModel.cashPayment(
            unPaidAmountData.value ?: BigDecimal.ZERO,
            changeAmountData.value ?: BigDecimal.ZERO
        ) {
            loadingDialog.dismiss()
            if (!it) {
                orderViewModel.updateShopPay()
            }
            dismissDialog(!it)
        }
    }

    fun showDialog(isFromHome: Boolean = false) {
        super.show()
        this.isFromHome = isFromHome
        setAmountData()
    }

    private fun setAmountData() {
        // Amounts are read inside the wipeZeroAmount callback, so they hold the unpaid amount
        // after wipe-zero.
        orderViewModel.wipeZeroAmount("1") {
            paidAmountData.value = orderViewModel.orderUnPaidPayAmount.value ?: BigDecimal.ZERO
            unPaidAmountData.value = orderViewModel.orderUnPaidPayAmount.value ?: BigDecimal.ZERO
            lifecycleScope.launch {
                // The list is delivered through postValue, and the reversed order sets the order
                // in which suggestions appear in the list.
                cashPaymentEnumList.postValue(
                    PaymentUtil.generateCashEnum(orderViewModel.orderUnPaidPayAmount.value ?: BigDecimal.ZERO)
                        .reversed()
                )
            }
        }
    }

    private fun dismissDialog(cancelWipeZero: Boolean = true) {
        super.dismiss()
        // Resetting the pad and both amounts makes the next showDialog start from zero.
        binding.bigNumberView.setInputValue(BigDecimal.ZERO)
        unPaidAmountData.value = BigDecimal.ZERO
        paidAmountData.value = BigDecimal.ZERO
        if (cancelWipeZero) {
            orderViewModel.cancelWipeZero()
        }
    }

}
