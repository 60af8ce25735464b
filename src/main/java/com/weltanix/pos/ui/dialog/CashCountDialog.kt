/*
 * Collects a counted cash amount for a shift on a number pad and hands it back through the
 * callback. showDialog stores the ShiftSubject and may prefill the pad. Each pad change is
 * mirrored into the amount text, and confirm copies that text into the subject's cashRealCheckAmt
 * before calling block. Every exit goes through dismiss, which clears the text and the pad, so the
 * next opening starts empty or from the prefill.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_data.remote.entity.ShiftSubject
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogPettyCashBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.NumberPadView
import java.math.BigDecimal

/**
 * block receives the same subject instance passed to showDialog, after its amount has been set.
 */
class CashCountDialog(activity: Activity, val block: (ShiftSubject) -> Unit) : BaseDialog(
        activity
) {
    private lateinit var binding: DialogPettyCashBinding
    lateinit var subject: ShiftSubject
    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPettyCashBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        this.setCanceledOnTouchOutside(false)
        // With outside taps and cancelling both disabled, only close, cancel or confirm end the
        // dialog.
        this.setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.apply {

            tvTitle.text = context.getString(R.string.cash_count)

            npv.maxInput = "999999.99"
            ivClose.clicksFlow(lifecycleScope) { dismiss() }
            tvCancel.clicksFlow(lifecycleScope) { dismiss() }

            npv.onInputListener = object : NumberPadView.OnInputListener {
                override fun onChanged(input: String) {
                    tvAmount.text = input
                }
            }
            tvConfirm.clicksFlow(lifecycleScope) {
                // An empty amount keeps the dialog open with a warning rather than storing an
                // empty value on the subject.
                if (tvAmount.value().isEmpty()) {
                    ToastUtil.warningToast("请录入金额")
                    return@clicksFlow
                }
                subject.cashRealCheckAmt = tvAmount.value()
                block(subject)
                dismiss()
            }

        }
    }

    override fun dismiss() {
        super.dismiss()
        binding.tvAmount.text = null
        binding.npv.input = ""
    }

    fun showDialog(shiftSubject: ShiftSubject) {
        // show comes first because the first show triggers onCreate, which creates the binding
        // used below.
        super.show()
        subject = shiftSubject
        // Prefill the pad with the previously counted amount, if any
        if (shiftSubject.cashRealCheckAmt.isNotEmpty()) {
            binding.tvAmount.text = BigDecimal(shiftSubject.cashRealCheckAmt).transformZeros()
            binding.npv.input = binding.tvAmount.value()
        }
    }

}
