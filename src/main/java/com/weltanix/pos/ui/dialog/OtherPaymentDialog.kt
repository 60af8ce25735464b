/*
 * Takes the amount of an extra payment under one pay subject and submits it through the
 * activity-scoped OrderViewModel. showDialog stores the subject and the order's unpaid amount and
 * shows that amount as the default. Number pad input then replaces the shown amount unless it
 * exceeds the unpaid amount, in which case the pad is reset to it. Confirm checks for goods,
 * settlement state and a positive amount before calling supplementPayment, closing on success and
 * toasting the error text on failure. showDialog must run before confirm because subject is
 * lateinit.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogOtherPaymentBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal
import java.math.RoundingMode

class OtherPaymentDialog(activity: Activity) : BaseDialog(activity) {

    private lateinit var subject: SubjectModel
    private lateinit var binding: DialogOtherPaymentBinding
    /**
     * Zero until showDialog copies the order's unpaid amount; it is the cap for pad input.
     */
    private var unPaidAmt = BigDecimal.ZERO
    private val orderViewModel = ViewModelProvider(
        context.asActivity(), ViewModelProvider.NewInstanceFactory()
    )[OrderViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOtherPaymentBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() = binding.run {
        ivClose.clicksFlow(lifecycleScope) {
            dismiss()
        }
        binding.npvPayment.onInputListener = object : NumberPadView.OnInputListener {
            override fun onChanged(input: String) {
                // 判断输入金额是否大于未支付金额
                if (BigDecimal(input) > unPaidAmt.setScale(2, RoundingMode.HALF_UP)) {
                    binding.npvPayment.setInputValue(unPaidAmt)
                    return
                }
                tvAmount.text = input
            }
        }
        tvConfirm.clicksFlow(lifecycleScope) {
            if (!orderViewModel.hasGoods()) {
                ToastUtil.errorToast("订单信息为空")
                dismiss()
                return@clicksFlow
            }
            if (orderViewModel.isSettle()) {
                dismiss()
                return@clicksFlow
            }
            // Read from tvAmount, which holds either the value set in showDialog or the last pad
            // input that passed the cap.
            val amount = BigDecimal(tvAmount.value())
            if (amount <= BigDecimal.ZERO) {
                ToastUtil.errorToast("支付金额不能为零")
                return@clicksFlow
            }
            orderViewModel.supplementPayment(subject, amount, onSuccess = {
                dismiss()
            }, onFailure = {
                ToastUtil.errorToast(it)
            })
        }
    }

    fun showDialog(subject: SubjectModel) {
        // show comes first so onCreate has inflated binding before it is used below.
        super.show()
        this.subject = subject
        binding.run {
            tvTitle.text = subject.paySubjectName
            unPaidAmt = orderViewModel.currentOrder.orderUnPaidPayAmount
            tvAmount.text = unPaidAmt.transform()
            binding.npvPayment.setInputValue(unPaidAmt)
        }
    }

}
