/*
 * Runs a cash checkout dialog for the current order held in an activity-scoped QuickPayViewModel.
 * showDialog seeds both amount fields with the order's outstanding amount and loads a reversed
 * list of preset cash values. The number pad then overwrites unPaidAmountData with each entry.
 * changeAmountData derives the change from the two fields and feeds the pay button label, and
 * cashPay checks the entry before handing the value and the change to the view model.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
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
import com.weltanix.lib_core.util.PaymentUtil
import com.weltanix.pos.R
import com.weltanix.pos.adapter.CashPaymentEnumAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogCashPaymentBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.BigNumberPadView
import com.weltanix.pos.viewmodel.QuickPayViewModel
import java.math.BigDecimal
import kotlinx.coroutines.launch

class CashQuickPayDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogCashPaymentBinding
    /**
     * Taken from the activity's ViewModelStore, so this dialog shares one instance and its
     * currentOrder with that activity.
     */
    private val quickPayViewModel: QuickPayViewModel

    private val cashPaymentEnumList = MutableLiveData<List<BigDecimal>>(mutableListOf())

    /**
     * Holds the cash entered on the number pad, seeded with the order's outstanding amount when
     * shown.
     */
    var unPaidAmountData = MutableLiveData(BigDecimal.ZERO)
    /**
     * Holds the order's outstanding amount; the pad never writes it, so it stays the reference for
     * change.
     */
    private val paidAmountData = MutableLiveData(BigDecimal.ZERO)

    // Change to hand back when the entered cash exceeds the amount due
    private val changeAmountData = combineLiveData(unPaidAmountData, paidAmountData) { unPaidAmount, paidAmount ->
        if (paidAmount!! >= unPaidAmount) BigDecimal.ZERO else (paidAmount - unPaidAmount).abs().setScale(2)
    }

    init {
        val activity = context.asActivity()
        quickPayViewModel =
            ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(QuickPayViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogCashPaymentBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)
        // With both cancel paths off, the dialog closes only through ivClose or cashPay, and both
        // reset state in dismissDialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        initView()
    }

    private fun initView() {
        binding.lifecycleOwner = this

        binding.ivClose.clicksFlow(lifecycleScope) {
            quickPayViewModel.cancelAllPayment(true)
            dismissDialog()
        }

        binding.btnFinishPay.clicksFlow(lifecycleScope) { cashPay() }

        binding.bigNumberView.onInputListener = object : BigNumberPadView.OnInputListener {
            override fun onChanged(input: String) {
                // Each input replaces the entered amount and recomputes the change; for example,
                // 37.50 due and 50 entered gives 12.50.
                unPaidAmountData.value = BigDecimal(input)
            }
        }

        val cashPaymentEnumAdapter = CashPaymentEnumAdapter { inputValue ->
            binding.bigNumberView.setInputValue(inputValue)
            // Choosing a preset pays at once instead of waiting for btnFinishPay.
            cashPay()
        }

        binding.recyclerCashEnum.run {
            adapter = cashPaymentEnumAdapter
            itemAnimator = null
        }

        // The list is submitted with the outstanding amount, which setAmountData assigns before
        // posting the list.
        cashPaymentEnumList.observe(this) { list ->
            cashPaymentEnumAdapter.submitCashList(list, paidAmountData.value ?: BigDecimal.ZERO)
        }

        unPaidAmountData.observe(this) {
            binding.tvCash.text = it.transform()
        }

        paidAmountData.observe(this) { paidAmount ->
            binding.tvCashReceive.text = context.getString(R.string.dialog_cash_receive, paidAmount.transform())
        }

        // Rebuilds the button label whenever the change updates; only the change figure varies
        // between fixed text pieces.
        changeAmountData.observe(this) { change ->
            binding.btnFinishPay.buildSpannableString {
                addText("结账 ") {
                    setStyle(1)
                    setScale(0.8f)
                }

                addText("(找零¥") {
                    setScale(0.6f)
                    setStyle(0)
                }

                addText(change.transform()) {
                    setStyle(1)
                }

                addText(")") {
                    setScale(0.6f)
                    setStyle(0)
                }
            }
        }
    }

    private fun cashPay() {
        // A settled order needs no further payment, so the dialog just closes.
        if (quickPayViewModel.isSettle()) {
            dismissDialog()
            return
        }

        // Rejects entries below the outstanding amount; an equal entry passes with zero change.
        if (quickPayViewModel.currentOrder.orderUnPaidPayAmount > unPaidAmountData.value) {
            ToastUtil.errorToast("支付金额不能小于未付金额")
            return
        }

        loadingDialog.showDialog("正在结账...")

        val value = unPaidAmountData.value ?: BigDecimal.ZERO
        val change = changeAmountData.value ?: BigDecimal.ZERO

        // The callback closes the loading dialog and then this one; if it never runs, both stay
        // open.
        quickPayViewModel.cashPayment(value, change) {
            loadingDialog.dismiss()
            dismissDialog()
        }
    }

    fun showDialog() {
        // Dialog.show runs onCreate on first display, so the binding and observers exist before
        // the values are written.
        super.show()
        setAmountData()
    }

    private fun setAmountData() {
        paidAmountData.value = quickPayViewModel.currentOrder.orderUnPaidPayAmount
        unPaidAmountData.value = quickPayViewModel.currentOrder.orderUnPaidPayAmount
        lifecycleScope.launch {
            cashPaymentEnumList.postValue(
                PaymentUtil.generateCashEnum(quickPayViewModel.currentOrder.orderUnPaidPayAmount).reversed()
            )
        }
    }

    private fun dismissDialog() {
        // Zeroing the pad and both amounts keeps the last order's input out of the next
        // showDialog.
        super.dismiss()

        binding.bigNumberView.setInputValue(BigDecimal.ZERO)
        unPaidAmountData.value = BigDecimal.ZERO
        paidAmountData.value = BigDecimal.ZERO
    }
}
